package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import d4.a_2;

/**
 * Same shape as ToolbarBinding: the root itself is the only bound view.
 */
public final class ToolbarContainerBinding implements a_2 {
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
  public Toolbar a() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Fails with ClassCastException unless the given root is an appcompat Toolbar.
    Toolbar toolbar = (Toolbar) rootView;
    return new ToolbarContainerBinding(toolbar, toolbar);
  }
}
