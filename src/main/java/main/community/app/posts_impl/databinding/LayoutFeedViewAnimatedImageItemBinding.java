/*
 * Inflates or wraps the animated-image feed item layout and checks that its required children are
 * present before it returns a binding. Both inflate overloads end in bind. bind looks up five ids
 * in a fixed order under the root. On the first id that is not found, it throws with that id's
 * resource name. The binding then holds only the FrameLayout root.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;
import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.videoplayer.widget.MdkPlayerWidgetView;
import main.community.app.posts_impl.R;

public final class LayoutFeedViewAnimatedImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFeedViewAnimatedImageItemBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedViewAnimatedImageItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedViewAnimatedImageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it. Attaching is done separately below.
    final View root = inflater.inflate(R.layout.layout_feed_view_animated_image_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedViewAnimatedImageItemBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first missing child.
    // For example, if overlay is absent, the checks on animatedImageContainer and image have
    // already passed, and the message names overlay.
    int id;
    missingId: {
      id = R.id.animatedImageContainer;
      FrameLayout animatedImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (animatedImageContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageFallback = ViewBindings.findChildViewById(rootView, id);
      if (imageFallback == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.playerWidget;
      MdkPlayerWidgetView playerWidget = ViewBindings.findChildViewById(rootView, id);
      if (playerWidget == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ImageView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutFeedViewAnimatedImageItemBinding((FrameLayout) rootView);
    }
    // getResourceName gives the id in package:type/entry form, and that name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
