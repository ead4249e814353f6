/*
 * Wraps the player controls layout, whose root is a VideoPlayerControlsView; no child lookups are
 * made. inflate inflates without attaching and optionally adds the root to parent. bind
 * null-checks and casts that root.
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

public final class LayoutMdkPlayerControlsBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerControlsView rootView;

  public LayoutMdkPlayerControlsBinding(@NonNull final VideoPlayerControlsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdkPlayerControlsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdkPlayerControlsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is given to the inflater for layout params only. Adding happens in the next step,
    // which needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_mdk_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdkPlayerControlsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a VideoPlayerControlsView.
    return new LayoutMdkPlayerControlsBinding((VideoPlayerControlsView) rootView);
  }
}
