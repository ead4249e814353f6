/*
 * Binds the refresh_list layout, whose root is itself a SwipeRefreshLayout wrapping a LinearLayout
 * content and an included toolbar. bind finds the content and the toolbar, wraps the toolbar with
 * ToolbarContainerBinding and throws naming the first missing ID. The root is exposed twice,
 * through getRoot and the swipeRefresh field.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarContainerBinding;

final public class RefreshListBinding implements ViewBinding {
	@NonNull
	final private SwipeRefreshLayout root;
	@NonNull
	final public LinearLayout content;
	@NonNull
	final public SwipeRefreshLayout swipeRefresh;
	@NonNull
	final public ToolbarContainerBinding toolbar;

	private RefreshListBinding(@NonNull final SwipeRefreshLayout root,
	                           @NonNull final LinearLayout content,
	                           @NonNull final SwipeRefreshLayout swipeRefresh,
	                           @NonNull final ToolbarContainerBinding toolbar) {
		this.root = root;
		this.content = content;
		this.swipeRefresh = swipeRefresh;
		this.toolbar = toolbar;
	}

	@NonNull
	final public static RefreshListBinding bind(@NonNull View view) {
		int id;
		missingId: {
			id = res.Ids.refresh_content;
			final LinearLayout content = ViewBindings.findChildViewById(view, id);
			if (content == null) {
				break missingId;
			}
			// The root cast sits after the content lookup, so a missing refresh_content is
			// reported before a wrong root type is noticed.
			var rootView = (SwipeRefreshLayout) view;
			id = res.Ids.refresh_toolbar;
			final View _toolbar = ViewBindings.findChildViewById(view, id);
			if (_toolbar == null) {
				break missingId;
			}
			final var toolbar = ToolbarContainerBinding.bind(_toolbar);
			// Both the first and third arguments are the root view, so swipeRefresh and getRoot
			// return the same object.
			return new RefreshListBinding(rootView, content, (SwipeRefreshLayout) view, toolbar);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return RefreshListBinding.inflate(layoutInflater, null, false);
	}

	@NonNull
	final public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                               @Nullable ViewGroup dst, boolean addToDst) {
		// inflate returns the SwipeRefreshLayout root because attachToRoot is false; attaching to
		// dst, when requested, follows.
		final var view = layoutInflater.inflate(res.Layouts.refresh_list, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return RefreshListBinding.bind(view);
	}

	@NonNull
	@Override
	public SwipeRefreshLayout getRoot() {
		return root;
	}
}
