package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import is.mdk.app.f_main.notification.widget.NotificationTabBarView;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for the notification layout with tabs.
 */

public final class NotificationTabsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final ViewPager notificationPager;

    public final SwipeRefreshLayout notificationSwr;

    public final NotificationTabBarView tabBarView;

    private NotificationTabsBinding(LinearLayout rootView, LinearLayout contentLayout, ViewPager viewPager, SwipeRefreshLayout refreshLayout, NotificationTabBarView tabBarView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.notificationPager = viewPager;
        this.notificationSwr = refreshLayout;
        this.tabBarView = tabBarView;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static NotificationTabsBinding bind(View rootView) {
        // The root view itself serves as the content layout
        LinearLayout contentLayout = (LinearLayout) rootView;
        // The id is reassigned at each step so the message names the missing child.
        int id = MainIds.notificationViewPagerId;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            id = MainIds.notificationRefreshLayoutId;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = MainIds.notificationTabBarViewId;
                NotificationTabBarView tabBarView = (NotificationTabBarView) ViewBindings.findChildViewById(rootView, id);
                if (tabBarView != null) {
                    // rootView and contentLayout are both given the same LinearLayout.
                    return new NotificationTabsBinding(contentLayout, contentLayout, viewPager, refreshLayout, tabBarView);
                }
            }
        }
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
    public static NotificationTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching; a true attachToRoot needs a non-null parent.
        final View view = inflater.inflate(MainLayouts.notificationTabsLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return NotificationTabsBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
