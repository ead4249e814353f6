/*
 * Binds the link creation panel: a LinearLayout root with a title, a link edit field, an icon, a
 * Lottie animation, a ConstraintLayout, a close button and a further FrameLayout. Both inflate
 * overloads end in bind, which checks seven ids in a fixed order and throws with the resource name
 * of the first one not found. When all are present, the binding keeps the root and six child
 * views.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;
import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.base_ui.widget.post.NonDraggableBackHandleEditText;
import main.community.app.posts_impl.R;

public final class LayoutLinkCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NonDraggableBackHandleEditText linkEditText;

  /**
   * Bound from the id linkCreationUrlAnimation.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Bound from the id linkCreationUrlAnimationWebp and held as a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Bound from the id linkCreationUrlClose, as the ConstraintLayout found under that id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the id linkCreationUrlCloseButton.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  public LayoutLinkCreationBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleView,
      @NonNull final NonDraggableBackHandleEditText linkEditText,
      @NonNull final ImageView iconView, @NonNull final LottieAnimationView animationView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.linkEditText = linkEditText;
    this.iconView = iconView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkCreationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkCreationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself, which bind then
    // casts.
    final View root = inflater.inflate(R.layout.layout_link_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkCreationBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress. For example, if linkCreationUrlCloseButton is missing,
    // the five earlier checks have passed and the exception names that id.
    int id;
    missingId: {
      id = R.id.linkCreationTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.linkCreationUrl;
      NonDraggableBackHandleEditText linkEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkEditText == null) {
        break missingId;
      }

      id = R.id.linkCreationUrlAnimation;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.linkCreationUrlAnimationWebp;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.linkCreationUrlClose;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linkCreationUrlCloseButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This id must also be present for bind to succeed.
      id = R.id.linkCreationUrlCreate;
      FrameLayout linkCreationUrlCreate = ViewBindings.findChildViewById(rootView, id);
      if (linkCreationUrlCreate == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the view from linkCreationUrlAnimation goes to
      // iconView and the view from linkCreationUrlClose goes to contentLayout. The root must be a
      // LinearLayout for the cast.
      return new LayoutLinkCreationBinding((LinearLayout) rootView, titleView, linkEditText,
          iconView, animationView, contentLayout, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
