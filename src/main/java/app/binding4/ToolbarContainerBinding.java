/*
 * Wraps a view that is itself a Toolbar and stores it as both getRoot() and toolbar; bind checks
 * for null and casts without any child lookups, and no inflate method is offered.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarContainerBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type makes this cast throw ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;
    return new ToolbarContainerBinding(toolbar, toolbar);
  }
}
