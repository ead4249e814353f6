package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import is.mdk.app.f_main.feed.paged.tab.PagedFeedTabBarView;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for the paged feed layout with tabs.
 */

public final class TabbedFeedBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final SwipeRefreshLayout pagedFeedContainerSwr;

    public final CoordinatorLayout pagedFeedCoordinator;

    public final ViewPager viewPager;

    public final PagedFeedTabBarView tabBarView;

    private TabbedFeedBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, SwipeRefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout, ViewPager viewPager, PagedFeedTabBarView tabBarView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.pagedFeedContainerSwr = refreshLayout;
        this.pagedFeedCoordinator = coordinatorLayout;
        this.viewPager = viewPager;
        this.tabBarView = tabBarView;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static TabbedFeedBinding bind(View rootView) {
        // The id is updated before each lookup so that a failure names the missing view.
        int id = MainIds.feedAppBarLayoutId;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = MainIds.feedRefreshLayoutId;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                // The root view itself serves as the coordinator layout
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                // The coordinator is the root itself and needs no lookup, so id is not set for it.
                id = MainIds.feedViewPagerId;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    id = MainIds.feedTabBarViewId;
                    PagedFeedTabBarView tabBarView = (PagedFeedTabBarView) ViewBindings.findChildViewById(rootView, id);
                    if (tabBarView != null) {
                        // rootView and coordinatorLayout are both given the same root instance.
                        return new TabbedFeedBinding(coordinatorLayout, appBarLayout, refreshLayout, coordinatorLayout, viewPager, tabBarView);
                    }
                }
            }
        }
        // Only the app bar, refresh layout, pager or tab bar can be reported as missing; a root of
        // the wrong type throws ClassCastException earlier.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static TabbedFeedBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching so that bind gets the CoordinatorLayout root.
        final View view = inflater.inflate(MainLayouts.tabbedFeedLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return TabbedFeedBinding.bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
