/*
 * Binds the pager_tabs layout, a LinearLayout root holding a ViewPager2, a TabLayout and an
 * included toolbar. bind checks pager, tabs and toolbar in that order, wraps the toolbar through
 * ToolbarContainerBinding and throws on the first missing child; both inflate overloads end in
 * bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding4.ToolbarContainerBinding;

final public class PagerTabsBinding implements ViewBinding {
	@NonNull
	final private LinearLayout root;
	@NonNull
	final public ViewPager2 pager;
	@NonNull
	final public TabLayout tabs;
	@NonNull
	final public ToolbarContainerBinding toolbar;

	private PagerTabsBinding(@NonNull final LinearLayout root,
	                         @NonNull final ViewPager2 pager,
	                         @NonNull final TabLayout tabs,
	                         @NonNull final ToolbarContainerBinding toolbar) {
		this.root = root;
		this.pager = pager;
		this.tabs = tabs;
		this.toolbar = toolbar;
	}

	@NonNull
	final public static PagerTabsBinding bind(@NonNull View view) {
		int id;
		// The labeled block lets every missing view share one throw site: break skips the return,
		// and id carries the ID of the lookup that failed.
		missingId: {
			id = res.Ids.pager;
			final ViewPager2 pager = ViewBindings.findChildViewById(view, id);
			if (pager == null) {
				break missingId;
			}
			id = res.Ids.tabs;
			final TabLayout tabs = ViewBindings.findChildViewById(view, id);
			if (tabs == null) {
				break missingId;
			}
			id = res.Ids.toolbar;
			final View _toolbar = ViewBindings.findChildViewById(view, id);
			if (_toolbar == null) {
				break missingId;
			}
			final var toolbar = ToolbarContainerBinding.bind(_toolbar);
			return new PagerTabsBinding((LinearLayout) view, pager, tabs, toolbar);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static PagerTabsBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Passing no parent and false yields a detached layout that the caller must add to a
		// hierarchy itself.
		return PagerTabsBinding.inflate(layoutInflater, null, false);
	}

	@NonNull
	final public static PagerTabsBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                             @Nullable ViewGroup dst, boolean addToDst) {
		final var view = layoutInflater.inflate(res.Layouts.pager_tabs, dst, false);
		// Attaching is done here instead of by inflate, so the view handed to bind is the layout
		// root, not dst.
		if (addToDst) {
			dst.addView(view);
		}
		return PagerTabsBinding.bind(view);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
