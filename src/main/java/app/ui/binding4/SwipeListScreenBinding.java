/*
 * Binds a ConstraintLayout list screen with a swipe-refresh container, a placeholder, a recycler
 * view and an included toolbar section. Each inflate overload inflates the layout detached and
 * calls bind. bind looks up the refresh container, placeholder and recycler by id and then binds
 * the include root through ToolbarContainerBinding. If any of these lookups fails, bind throws a
 * NullPointerException naming the id that was not found.
 */
package app.ui.binding4;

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
import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import res.EditProfileIds;
import res.LayoutConstants;
import app.binding4.ToolbarContainerBinding;

public final class SwipeListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included toolbar's views are reached through this nested binding, which is built from the
   * include's root.
   */
  @NonNull
  public final ToolbarContainerBinding includeBinding;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarContainerBinding includeBinding, @NonNull PlaceHolderView placeHolder,
      @NonNull RecyclerView recyclerView0, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.includeBinding = includeBinding;
    this.placeHolder = placeHolder;
    this.recyclerView0 = recyclerView0;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false inflates the root without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the root is added afterwards, so the method returns this
    // screen's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutConstants.swipeListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the refresh container's id is specific to this screen. The placeholder, recycler and
      // toolbar ids checked next are the same as in SwipeListBinding, so both layouts must define
      // them.
      id = EditProfileIds.swipeListScreenRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = EditProfileIds.placeHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.recyclerView;
      RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView0 == null) {
        break missingId;
      }

      id = EditProfileIds.toolbarContainer;
      // The include root is looked up as a plain View, and the nested bind checks what lies inside
      // it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the three direct lookups succeeded. A failure in the nested bind
      // propagates out of this method.
      ToolbarContainerBinding includeBinding = ToolbarContainerBinding.bind(include);

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new SwipeListScreenBinding((ConstraintLayout) rootView, includeBinding, placeHolder,
          recyclerView0, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
