/*
 * Holds typed references to the views of the comment layout. inflate builds that layout and hands
 * its root to bind, which looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find. The footer is a nested layout whose own views are bound
 * through UserPostItemBinding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import is.mdk.app.base_ui.widget.rate.CommentRateView;
import is.mdk.app.f_post.post.comment_image.CommentImageMediaView;

@SuppressWarnings("NullableProblems")
public final class CommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommentImageMediaView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommentRateView rate;

  @NonNull
  public final TextView subtitle;

  /**
   * This is not a looked-up child: bind stores the root view itself here, so actions and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserPostItemBinding footer;

  private CommentBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
      @NonNull CommentImageMediaView image, @NonNull TextView title, @NonNull CommentRateView rate,
      @NonNull TextView subtitle, @NonNull LinearLayout actions, @NonNull TextView time,
      @NonNull UserPostItemBinding footer) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.title = title;
    this.rate = rate;
    this.subtitle = subtitle;
    this.actions = actions;
    this.time = time;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot false, so its layout params can be
    // applied without adding the view. Adding is done below only when asked, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the view that was missing. Lookups run in the order written, and the first absent one is the
    // one reported.
    missingId: {
      id = ViewIds.commentContainer;
      FrameLayout internalContainer = ViewBindings.findChildViewById(rootView, id);
      if (internalContainer == null) {
        break missingId;
      }

      id = ViewIds.commentImage;
      CommentImageMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.commentTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.commentRate;
      CommentRateView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = ViewIds.commentSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout actions = (LinearLayout) rootView;

      id = ViewIds.commentTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.commentFooter;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The found footer view, not rootView, is handed to UserPostItemBinding.bind.
      UserPostItemBinding footerBinding = UserPostItemBinding.bind(footer);

      return new CommentBinding((LinearLayout) rootView, internalContainer, image, title, rate,
          subtitle, actions, time, footerBinding);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
