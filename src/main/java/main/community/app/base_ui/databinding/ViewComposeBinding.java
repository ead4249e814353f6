/*
 * Wraps a layout whose root view is itself a ComposeView and gives typed access to it. inflate
 * inflates view_compose without attaching, optionally adds it to parent, and then bind casts the
 * root.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import main.community.app.base_ui.R;

public final class ViewComposeBinding implements ViewBinding {
  public final @NonNull ComposeView rootView;

  public ViewComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ViewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so the inflater can use parent for layout params while
    // the add waits for the next step.
    View root = inflater.inflate(R.layout.view_compose, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it; the
    // one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewComposeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ComposeView; no children are looked
    // up.
    return new ViewComposeBinding((ComposeView) rootView);
  }
}
