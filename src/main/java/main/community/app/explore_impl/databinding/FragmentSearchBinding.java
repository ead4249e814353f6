/*
 * Binds the search fragment layout. bind finds the edit text, tab layout, toolbar and view pager
 * under the root in that order and stores them with the root cast to a ConstraintLayout. It throws
 * a NullPointerException that names the first missing id's resource. inflate inflates the layout
 * unattached, adds it to the parent when asked, and then binds it.
 */
package main.community.app.explore_impl.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import views.ViewLookup;

public final class FragmentSearchBinding implements BindingRoot {
    public final AppCompatEditText searchEditText;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;

    public FragmentSearchBinding(ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.searchEditText = appCompatEditText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    public static FragmentSearchBinding bind(View view) {
        // id is updated before each lookup so the error reports the step that failed.
        int id = 2131362166;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewLookup.findChildViewById(view, 2131362166);
        if (appCompatEditText != null) {
            id = 2131362820;
            TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(view, 2131362820);
            if (tabLayout != null) {
                id = 2131362885;
                Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(view, 2131362885);
                if (toolbar != null) {
                    id = 2131362931;
                    ViewPager2 viewPager2 = (ViewPager2) ViewLookup.findChildViewById(view, 2131362931);
                    if (viewPager2 != null) {
                        // The root is cast directly, so a root of another type fails with a
                        // ClassCastException.
                        return new FragmentSearchBinding((ConstraintLayout) view, appCompatEditText, tabLayout, toolbar, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, viewGroup must be non-null because addView is called on it; with
     * false it only supplies layout parameters.
     */
    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558499, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
