/*
 * Wraps the space item layout with no child lookups. The binding holds only the root view, of
 * whatever View type the layout produces.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class LayoutItemSpaceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutItemSpaceBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSpaceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSpaceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here. The root is attached, if at all, only by the step
    // below.
    final View root = inflater.inflate(R.layout.layout_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSpaceBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any non-null root is accepted.
    return new LayoutItemSpaceBinding(rootView);
  }
}
