/*
 * Binds an empty-state layout whose root is a FrameLayout with one required TextView,
 * empty_text_view. bind() exposes the root both through getRoot() and as containerLayout. When the
 * TextView is absent, it throws NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerLayout;

  public final TextView emptyText;

  private EmptyStateBinding(FrameLayout rootView, FrameLayout containerLayout,
      TextView emptyText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyText = emptyText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the lookup.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = ResourceIds.empty_text_view;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new EmptyStateBinding((FrameLayout) rootView, containerLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
