/*
 * Binds a ConstraintLayout screen with a placeholder, a recycler view, a text view, a
 * swipe-refresh container and an included toolbar section. bind checks four plain views in order
 * and then the include's root. It hands that include root to ToolbarContainerBinding.bind, so the
 * toolbar's own children are resolved by that class rather than here. The result keeps the nested
 * binding in includeBinding next to the direct views. A missing direct view or include root ends
 * in a NullPointerException naming its id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class PlaceHolderSwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * includeBinding is a binding in its own right. Its views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final ToolbarContainerBinding includeBinding;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  private PlaceHolderSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarContainerBinding includeBinding, @NonNull PlaceHolderView placeHolder,
      @NonNull RecyclerView recyclerView0, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.includeBinding = includeBinding;
    this.placeHolder = placeHolder;
    this.recyclerView0 = recyclerView0;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root is inflated without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the root is added afterwards, so the method returns the
    // inflated screen root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutConstants.placeHolderSwipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderSwipeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is placeholder, recycler, text, swipe refresh, then the toolbar include. For
      // example, if both the text view and the include are missing, the exception names the text
      // view's id.
      id = EditProfileIds.swipePlaceHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.swipeRecyclerView;
      RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView0 == null) {
        break missingId;
      }

      id = EditProfileIds.swipeText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = EditProfileIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = EditProfileIds.toolbarContainer;
      // The include root is looked up as a plain View because only its id is known at this level.
      // Its inner structure is checked by the nested bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after all four direct views were found. If the nested bind fails, its own error
      // propagates and no binding is built here.
      ToolbarContainerBinding includeBinding = ToolbarContainerBinding.bind(include);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PlaceHolderSwipeBinding((ConstraintLayout) rootView, includeBinding, placeHolder,
          recyclerView0, swipeRefresh, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
