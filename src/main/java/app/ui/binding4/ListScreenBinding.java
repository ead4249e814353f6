/*
 * Binds the list_screen layout: a ConstraintLayout containing a SwipeRefreshLayout, a
 * PlaceHolderView, a RecyclerView and an included toolbar, the last wrapped in its own
 * ToolbarContainerBinding. inflate always routes through bind, which resolves the four children in
 * a fixed order and stops at the first one missing. The fields never change after construction
 * since all are final.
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

import app.binding4.ToolbarContainerBinding;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

final public class ListScreenBinding implements ViewBinding {
	@NonNull
	final private ConstraintLayout root;
	@NonNull
	final public SwipeRefreshLayout swipeRefresh;
	@NonNull
	final public PlaceHolderView placeHolder;
	@NonNull
	final public RecyclerView recyclerView;
	@NonNull
	final public ToolbarContainerBinding toolbar;

	private ListScreenBinding(@NonNull final ConstraintLayout root,
	                          @NonNull final SwipeRefreshLayout swipeRefresh,
	                          @NonNull final PlaceHolderView placeHolder,
	                          @NonNull final RecyclerView recyclerView,
	                          @NonNull final ToolbarContainerBinding toolbar) {
		this.root = root;
		this.swipeRefresh = swipeRefresh;
		this.placeHolder = placeHolder;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	@NonNull
	final public static ListScreenBinding bind(@NonNull View view) {
		int id;
		// id is reassigned before every lookup, so after a break it names the child that was not
		// found; with only the RecyclerView absent, the message names list_recycler_view.
		missingId: {
			id = res.Ids.list_swipe_refresh;
			final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
			if (swipeRefresh == null) {
				break missingId;
			}
			id = res.Ids.list_place_holder;
			final PlaceHolderView placeHolder = ViewBindings.findChildViewById(view, id);
			if (placeHolder == null) {
				break missingId;
			}
			id = res.Ids.list_recycler_view;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
			if (recyclerView == null) {
				break missingId;
			}
			id = res.Ids.toolbar;
			final View _toolbar = ViewBindings.findChildViewById(view, id);
			if (_toolbar == null) {
				break missingId;
			}
			// The found view is handed to ToolbarContainerBinding.bind so the toolbar's inner
			// views are reached through that binding rather than here.
			final var toolbar = ToolbarContainerBinding.bind(_toolbar);
			return new ListScreenBinding((ConstraintLayout) view, swipeRefresh, placeHolder, recyclerView, toolbar);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static ListScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return ListScreenBinding.inflate(layoutInflater, null, false);
	}

	@NonNull
	final public static ListScreenBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                              @Nullable ViewGroup dst, boolean addToDst) {
		// attachToRoot is false so inflate returns the new layout root; dst is used only for
		// layout params, and addView attaches afterwards when asked.
		final var view = layoutInflater.inflate(res.Layouts.list_screen, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return ListScreenBinding.bind(view);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
