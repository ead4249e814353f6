/*
 * Gives typed access to fragment_notifications: its ConstraintLayout root, a
 * NotificationTabBarView and a ViewPager2. The constructor sits at the end of the class, and it is
 * what bind calls once both children pass their null checks.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import main.community.app.main.R;
import main.community.app.main.notification.widget.NotificationTabBarView;

public final class FragmentNotificationsBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final NotificationTabBarView b;
    public final ViewPager2 c;

    /**
     * custom_tab_bar_layout is checked before view_pager, and each id is copied into i first. The
     * exception therefore names whichever lookup returned null first, and later ids are never
     * checked.
     */
    public static FragmentNotificationsBinding bind(View view) {
        int i = R.id.custom_tab_bar_layout;
        NotificationTabBarView notificationTabBarView = (NotificationTabBarView) Ra.a_2.j(view, R.id.custom_tab_bar_layout);
        if (notificationTabBarView != null) {
            i = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) Ra.a_2.j(view, R.id.view_pager);
            if (viewPager2 != null) {
                // A root that is not a ConstraintLayout fails here with ClassCastException, after
                // both children are found.
                return new FragmentNotificationsBinding((ConstraintLayout) view, notificationTabBarView, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses a null parent and false, so the result is unattached.
     */
    public static FragmentNotificationsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * Always inflates with attachToRoot false. When z is true the view is added to viewGroup by
     * hand, so a null viewGroup then throws NullPointerException.
     */
    public static FragmentNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notifications, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FragmentNotificationsBinding(ConstraintLayout constraintLayout, NotificationTabBarView notificationTabBarView, ViewPager2 viewPager2) {
        this.a = constraintLayout;
        this.b = notificationTabBarView;
        this.c = viewPager2;
    }
}
