/*
 * Wraps a layout whose root view is a ComposeView and gives typed access to it. inflate inflates
 * view_compose_wrap unattached, optionally adds it to parent, and then bind casts the root.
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

public final class ViewComposeWrapBinding implements ViewBinding {
  public final @NonNull ComposeView rootView;

  public ViewComposeWrapBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  /**
   * Builds the root with no parent and no attach.
   */
  public static @NonNull ViewComposeWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewComposeWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; any attaching is done below, so a caller can choose
    // to add it.
    View root = inflater.inflate(R.layout.view_compose_wrap, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewComposeWrapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ComposeView; that root is the only view the
    // binding holds.
    return new ViewComposeWrapBinding((ComposeView) rootView);
  }
}
