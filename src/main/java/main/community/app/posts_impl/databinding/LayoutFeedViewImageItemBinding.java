/*
 * Binds the static image feed item: a FrameLayout root that holds an image and an overlay view.
 * Inflation goes through bind, which casts the root first and then resolves image before overlay.
 * It fails with the name of the first id that cannot be found.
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

import main.community.app.posts_impl.R;

public final class LayoutFeedViewImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  public LayoutFeedViewImageItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView image, @NonNull final View overlay) {
    this.rootView = rootView;
    this.image = image;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedViewImageItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedViewImageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_feed_view_image_item, parent, false);
    // Attaching needs a non-null parent. The inflate call above leaves attaching to this step, so
    // the root is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedViewImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when both children exist.
      final FrameLayout rootView_ = (FrameLayout) rootView;

      // Lookups stop at the first null and leave id on that view. For example, a layout without an
      // overlay yields a message naming overlay, because image was already found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new LayoutFeedViewImageItemBinding(rootView_, image, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
