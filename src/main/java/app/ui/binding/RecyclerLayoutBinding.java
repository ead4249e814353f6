/*
 * Binds a layout whose ConstraintLayout root holds a placeholder view, a RecyclerView and an
 * included toolbar layout. inflate() creates the layout and passes its root to bind(). bind()
 * checks the three children in order, wraps the included one in ToolbarContainerBinding and builds
 * the holder only when all are present. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import res.LayoutIds;
import res.ResourceIds;
import app.binding4.ToolbarContainerBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  public final PlaceHolderView placeHolder;

  public final RecyclerView recyclerView;

  /**
   * Binding of the child whose id is toolbar.
   */
  public final ToolbarContainerBinding includedBinding;

  private RecyclerLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout containerLayout, PlaceHolderView placeHolder,
      RecyclerView recyclerView, ToolbarContainerBinding includedBinding) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no parent from which to create layout params.
    return inflate(inflater, null, false);
  }

  public static RecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind() gets the layout's root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_toolbar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails before any lookup. containerLayout
      // is the root itself.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.recycler_place_holder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Only the include's root is checked here; its contents are bound by
      // ToolbarContainerBinding.bind.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ToolbarContainerBinding includedBinding = ToolbarContainerBinding.bind(includedLayout);

      return new RecyclerLayoutBinding((ConstraintLayout) rootView, containerLayout, placeHolder,
          recyclerView, includedBinding);
    }
    // After a break, id names the missing view. Example: without recycler_view, id is
    // recycler_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
