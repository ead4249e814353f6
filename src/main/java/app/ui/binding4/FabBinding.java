/*
 * Inflates or wraps a layout that holds a floating action button inside a FrameLayout container,
 * under a FrameLayout root. bind finds the container first and the button second. It returns a
 * binding only when both exist and otherwise throws a NullPointerException with the missing
 * resource name. Both inflate overloads inflate the layout detached and pass the root to bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.EditProfileIds;
import res.LayoutConstants;

public final class FabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * containerView is a separate FrameLayout located by id below the root. It is not the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final FloatingActionButton fab;

  private FabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root view carries no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent by hand instead of by the inflater, so the returned view is
    // the inflated root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutConstants.fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The container's id is checked before the button's. If both views are missing, the exception
    // names the container.
    missingId: {
      id = EditProfileIds.fabContainer;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = EditProfileIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws a
      // ClassCastException here.
      return new FabBinding((FrameLayout) rootView, containerView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
