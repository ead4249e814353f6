/*
 * Binds the image container layout: two ImageViews, two FrameLayout containers and a MediaView
 * under a FrameLayout root. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then call bind. bind resolves the five ids in this order: first_image,
 * second_image, first_container, second_container, media_view_container. The first missing id
 * stops the chain and its resource name is thrown in a NullPointerException. Otherwise all five
 * views are stored with the root.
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

import main.community.app.base_ui.widget.media.MediaView;
import main.community.app.posts_impl.R;

public final class LayoutImageContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  /**
   * Bound from the id media_view_container.
   */
  @NonNull
  public final MediaView mediaView;

  public LayoutImageContainerBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
      @NonNull final FrameLayout firstContainer, @NonNull final FrameLayout secondContainer,
      @NonNull final MediaView mediaView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageContainerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it holds the first child not found. For
    // example, with second_container absent, the three earlier checks pass and the error names
    // second_container.
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_container;
      FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast requires a FrameLayout.
      return new LayoutImageContainerBinding((FrameLayout) rootView, firstImage, secondImage,
          firstContainer, secondContainer, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
