/*
 * Gives typed access to fragment_home: its ConstraintLayout root, a TabLayout and a ViewPager2.
 * bind requires both children, and inflate always goes through bind.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import main.community.app.main.R;

public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final TabLayout b;
    public final ViewPager2 c;

    public FragmentHomeBinding(ConstraintLayout constraintLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.a = constraintLayout;
        this.b = tabLayout;
        this.c = viewPager2;
    }

    /**
     * There are two checks, home_tabs first and then view_pager. A missing TabLayout throws before
     * view_pager is looked up, with home_tabs in the message.
     */
    public static FragmentHomeBinding bind(View view) {
        int i = R.id.home_tabs;
        TabLayout tabLayout = (TabLayout) Ra.a_2.j(view, R.id.home_tabs);
        if (tabLayout != null) {
            i = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) Ra.a_2.j(view, R.id.view_pager);
            if (viewPager2 != null) {
                // The root cast runs only after both children pass, so a root of another type
                // throws ClassCastException.
                return new FragmentHomeBinding((ConstraintLayout) view, tabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * Inflates unattached, and adds the view to viewGroup only when z is true.
     */
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
