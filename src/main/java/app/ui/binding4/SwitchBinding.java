/*
 * Binds a layout whose root view is itself a SwitchCompat, so no child lookup by id is needed.
 * inflate inflates the layout detached, adds it to the parent when asked, and passes it to bind,
 * which wraps the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import res.LayoutConstants;

public final class SwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat button0;

  private SwitchBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat button0) {
    this.rootView = rootView;
    this.button0 = button0;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutConstants.switchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because, unlike the other bindings, no child lookup
    // would dereference the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // button0 and rootView refer to the same SwitchCompat object. A root of any other type fails
    // this cast with a ClassCastException.
    SwitchCompat button0 = (SwitchCompat) rootView;

    return new SwitchBinding((SwitchCompat) rootView, button0);
  }
}
