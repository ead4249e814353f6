/*
 * Gives typed access to fragment_bottom_nav_host: the ConstraintLayout root, a
 * BottomNavigationBarView, a ComposeView and a ViewPager2. bind checks four children in order and
 * throws on the first one missing, and the inflate overloads both route through it.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import main.community.app.base_ui.widget.BottomNavigationBarView;
import main.community.app.main.R;

public final class FragmentBottomNavHostBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final BottomNavigationBarView b;
    public final ComposeView c;
    public final ViewPager2 d;

    public FragmentBottomNavHostBinding(ConstraintLayout constraintLayout, BottomNavigationBarView bottomNavigationBarView, ComposeView composeView, ViewPager2 viewPager2) {
        this.a = constraintLayout;
        this.b = bottomNavigationBarView;
        this.c = composeView;
        this.d = viewPager2;
    }

    /**
     * i is set to each id just before its check. If navigationBar and searchNavigationButton are
     * present but searchScreenContainer is null, the message names searchScreenContainer and
     * view_pager is not checked.
     */
    public static FragmentBottomNavHostBinding bind(View view) {
        int i = R.id.navigationBar;
        BottomNavigationBarView bottomNavigationBarView = (BottomNavigationBarView) Ra.a_2.j(view, R.id.navigationBar);
        if (bottomNavigationBarView != null) {
            i = R.id.searchNavigationButton;
            // The search button is required, so bind throws if it is absent, yet its result is
            // stored in no field and the constructor takes no button.
            if (((FloatingActionButton) Ra.a_2.j(view, R.id.searchNavigationButton)) != null) {
                i = R.id.searchScreenContainer;
                ComposeView composeView = (ComposeView) Ra.a_2.j(view, R.id.searchScreenContainer);
                if (composeView != null) {
                    i = R.id.view_pager;
                    ViewPager2 viewPager2 = (ViewPager2) Ra.a_2.j(view, R.id.view_pager);
                    if (viewPager2 != null) {
                        // The root is cast to ConstraintLayout only after every child check
                        // passes; any other root type throws ClassCastException.
                        return new FragmentBottomNavHostBinding((ConstraintLayout) view, bottomNavigationBarView, composeView, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so nothing is attached.
     */
    public static FragmentBottomNavHostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * Inflation never attaches by itself. When z is true the view is added to viewGroup
     * afterwards, which requires a non-null viewGroup.
     */
    public static FragmentBottomNavHostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_nav_host, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
