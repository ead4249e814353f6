/*
 * Wraps a layout whose root is a ComposeView and exposes that one view as both getRoot() and
 * composeView. inflate builds the view without attaching it, adds it to parent if asked, and then
 * bind casts the root; no child lookups are made.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import format.LayoutIds;

public final class ComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeBinding(@NonNull ComposeView rootView, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.composeView = compose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, so parent, when given, only supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(LayoutIds.compose, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and addView then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root itself must be a ComposeView; a view of any other type makes this cast throw
    // ClassCastException.
    ComposeView compose = (ComposeView) rootView;
    // The same object fills both fields.
    return new ComposeBinding(compose, compose);
  }
}
