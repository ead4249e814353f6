/*
 * Binds a frame layout with a title, a placeholder, a recycler list and a swipe-refresh layout
 * that is found as a child rather than being the root. inflate creates the view from
 * LayoutConstants.recycler_refresh and calls bind. bind resolves the four children in order and
 * either returns a full binding or throws for the first one it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import resources.EditProfileIds;
import resources.LayoutConstants;

public final class RecyclerRefreshBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView titleView;

  public final PlaceHolderView placeHolder;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private RecyclerRefreshBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull PlaceHolderView placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from the
    // parent. The addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(LayoutConstants.recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on any null. Because id is updated just before each search, a missing
    // swipe layout leaves id at recycler_refresh_swipe after the title, placeholder and list were
    // found.
    missingId: {
      id = EditProfileIds.recycler_refresh_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = EditProfileIds.recycler_refresh_placeholder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.recycler_refresh_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = EditProfileIds.recycler_refresh_swipe;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after all four lookups have succeeded.
      return new RecyclerRefreshBinding((FrameLayout) rootView, titleView, placeHolder,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
