/*
 * Wraps the post-preview player controls layout, whose root is a VideoPlayerControlsView. inflate
 * builds the layout without attaching, adds it to parent only when asked, and hands it to bind.
 * bind checks for null and casts; no child views are resolved.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.videoplayer.widget.controls.VideoPlayerControlsView;
import main.community.app.posts_impl.R;

public final class LayoutMdkPlayerControlsPostPreviewBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerControlsView rootView;

  public LayoutMdkPlayerControlsPostPreviewBinding(
      @NonNull final VideoPlayerControlsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdkPlayerControlsPostPreviewBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // With a null parent, no layout params from a parent are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdkPlayerControlsPostPreviewBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_mdk_player_controls_post_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdkPlayerControlsPostPreviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new LayoutMdkPlayerControlsPostPreviewBinding((VideoPlayerControlsView) rootView);
  }
}
