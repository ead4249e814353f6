/*
 * Binds a ConstraintLayout list screen made of a swipe-refresh container, a placeholder, a
 * recycler view and an included toolbar section. Both inflate overloads end in bind. bind resolves
 * the refresh container first, then the placeholder and recycler, and finally the include root,
 * which it passes to ToolbarContainerBinding.bind so that binding resolves the toolbar's own
 * views. Any missing direct view or include root makes bind throw a NullPointerException naming
 * its resource id.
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

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested toolbar binding is built from the include's root view, and the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarContainerBinding includeBinding;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListBinding(@NonNull ConstraintLayout rootView,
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
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attachment leaves the root without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand, so the return value is this layout's root. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutConstants.swipeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The refresh container uses the swipe-list-specific id. The placeholder, recycler and
      // toolbar ids checked below are the same ones SwipeListScreenBinding uses.
      id = EditProfileIds.swipeListRefresh;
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
      // The include is fetched as a plain View, and its contents are checked by the nested bind
      // below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Reached only once the three direct views exist. An exception thrown by the nested bind
      // propagates, and no binding is returned.
      ToolbarContainerBinding includeBinding = ToolbarContainerBinding.bind(include);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SwipeListBinding((ConstraintLayout) rootView, includeBinding, placeHolder,
          recyclerView0, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
