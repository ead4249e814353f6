/*
 * Binds a LinearLayout that holds a placeholder view and a recycler view. Both inflate overloads
 * end in bind. bind resolves the placeholder first and the recycler second, and builds the binding
 * only when both are present. Otherwise it throws a NullPointerException whose message names the
 * missing resource.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import res.EditProfileIds;
import res.LayoutConstants;

public final class PlaceHolderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  /**
   * The recycler view is found under the layout's own list-recycler id. It is not the shared
   * recyclerView id that the swipe-list bindings look up.
   */
  @NonNull
  public final RecyclerView recyclerView0;

  private PlaceHolderListBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceHolderView placeHolder, @NonNull RecyclerView recyclerView0) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerView0 = recyclerView0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attachment leaves the root without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the root is added by hand, so the return value is the
    // inflated root. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(LayoutConstants.placeHolderList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The placeholder is checked before the recycler view. If both are missing, only the
    // placeholder's id appears in the exception.
    missingId: {
      id = EditProfileIds.listPlaceHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.listRecyclerView;
      RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView0 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws a
      // ClassCastException.
      return new PlaceHolderListBinding((LinearLayout) rootView, placeHolder, recyclerView0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
