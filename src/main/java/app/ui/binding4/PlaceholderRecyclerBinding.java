/*
 * Binds a frame layout holding a placeholder view and a recycler list. inflate builds it from
 * LayoutConstants.placeholder_recycler and calls bind, which resolves the placeholder and then the
 * list. bind returns the binding only if both exist; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import resources.EditProfileIds;
import resources.LayoutConstants;

public final class PlaceholderRecyclerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PlaceHolderView placeHolder;

  public final RecyclerView recyclerView;

  private PlaceholderRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull PlaceHolderView placeHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by the explicit addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutConstants.placeholder_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The placeholder is checked first, so when both children are missing the message names
    // placeholder_recycler_placeholder.
    missingId: {
      id = EditProfileIds.placeholder_recycler_placeholder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.placeholder_recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type surfaces only once
      // both children are found.
      return new PlaceholderRecyclerBinding((FrameLayout) rootView, placeHolder, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
