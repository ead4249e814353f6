/*
 * Collects typed references to a frame-rooted screen's title text, placeholder, recycler list and
 * swipe-refresh layout. inflate builds the root from LayoutConstants.frame_recycler and passes it
 * to bind. bind looks up the four children by id in a fixed order and returns a binding only when
 * all are found; otherwise it throws on the first missing one.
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

public final class FrameRecyclerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView titleView;

  public final PlaceHolderView placeHolder;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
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
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root here. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutConstants.frame_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id naming the child that
    // failed: with the title present but no placeholder, id ends as frame_recycler_placeholder.
    // findChildViewById searches descendants of the root, never the root itself.
    missingId: {
      id = EditProfileIds.frame_recycler_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = EditProfileIds.frame_recycler_placeholder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.frame_recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = EditProfileIds.frame_recycler_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new FrameRecyclerBinding((FrameLayout) rootView, titleView, placeHolder, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
