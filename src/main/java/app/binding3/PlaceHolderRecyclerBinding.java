/*
 * Binds a ConstraintLayout screen with a placeholder view, a RecyclerView, a SwipeRefreshLayout
 * and an included toolbar container. inflate creates the layout, and bind resolves each child by
 * id in that order, wrapping the toolbar view in its own ToolbarContainerBinding. The first id not
 * found ends the lookup and is reported by resource name in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarContainerBinding;
import app.post2.LayoutIds;
import app.post2.ViewIds;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;

@SuppressWarnings("NullableProblems")
public final class PlaceHolderRecyclerBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private and is exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Nested binding for the view with the toolbarContainer id.
   */
  @NonNull
  public final ToolbarContainerBinding itemBinding;

  private PlaceHolderRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceHolderView placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarContainerBinding itemBinding) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.itemBinding = itemBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.placeHolderRecycler, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater. A null parent with attachToParent true
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it identifies the missing view
    // for the message below.
    missingId: {
      id = ViewIds.placeHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbarContainer;
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }
      // ToolbarContainerBinding.bind receives the found child, not rootView.
      ToolbarContainerBinding toolbarBinding = ToolbarContainerBinding.bind(itemBinding);

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is of another
      // type.
      return new PlaceHolderRecyclerBinding((ConstraintLayout) rootView, placeHolder, recyclerView,
          refreshLayout, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
