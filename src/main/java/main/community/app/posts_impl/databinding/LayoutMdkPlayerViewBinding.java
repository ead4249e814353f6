/*
 * Wraps the player view layout, whose root is an MdkPlayerView, without looking up any children.
 * inflate inflates without attaching and optionally adds the root to parent. bind null-checks and
 * casts it.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.videoplayer.view.MdkPlayerView;
import main.community.app.posts_impl.R;

public final class LayoutMdkPlayerViewBinding implements ViewBinding {
  @NonNull
  public final MdkPlayerView rootView;

  public LayoutMdkPlayerViewBinding(@NonNull final MdkPlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdkPlayerViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdkPlayerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the MdkPlayerView root, which is the view bind
    // needs.
    final View root = inflater.inflate(R.layout.layout_mdk_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdkPlayerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an MdkPlayerView throws ClassCastException.
    return new LayoutMdkPlayerViewBinding((MdkPlayerView) rootView);
  }
}
