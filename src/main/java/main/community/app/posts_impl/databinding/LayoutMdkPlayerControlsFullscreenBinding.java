/*
 * Wraps the fullscreen player controls layout, whose root must be a VideoPlayerControlsView; no
 * child views are looked up. Both inflate overloads go through bind, which rejects a null root
 * with a NullPointerException labelled rootView and then casts it.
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

public final class LayoutMdkPlayerControlsFullscreenBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerControlsView rootView;

  public LayoutMdkPlayerControlsFullscreenBinding(
      @NonNull final VideoPlayerControlsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdkPlayerControlsFullscreenBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdkPlayerControlsFullscreenBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the layout's own root rather than parent, because attachToRoot is false.
    final View root = inflater.inflate(R.layout.layout_mdk_player_controls_fullscreen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdkPlayerControlsFullscreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new LayoutMdkPlayerControlsFullscreenBinding((VideoPlayerControlsView) rootView);
  }
}
