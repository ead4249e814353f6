/*
 * Gives typed access to fragment_notifications_list, whose root is itself a SwipeRefreshLayout,
 * along with an error PlaceHolderView and a RecyclerView. The root is stored twice: as a, which
 * getRoot returns, and as d.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.main.R;

public final class FragmentNotificationsListBinding implements ViewBinding {
    public final SwipeRefreshLayout a;
    public final PlaceHolderView b;
    public final RecyclerView c;
    public final SwipeRefreshLayout d;

    public FragmentNotificationsListBinding(SwipeRefreshLayout swipeRefreshLayout, PlaceHolderView placeHolderView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        this.a = swipeRefreshLayout;
        this.b = placeHolderView;
        this.c = recyclerView;
        this.d = swipeRefreshLayout2;
    }

    /**
     * Only two children are checked, error_placeholder and search_recycler, in that order. The
     * root is not looked up by id, so it never appears in the exception message.
     */
    public static FragmentNotificationsListBinding bind(View view) {
        int i = R.id.error_placeholder;
        PlaceHolderView placeHolderView = (PlaceHolderView) Ra.a_2.j(view, R.id.error_placeholder);
        if (placeHolderView != null) {
            i = R.id.search_recycler;
            RecyclerView recyclerView = (RecyclerView) Ra.a_2.j(view, R.id.search_recycler);
            if (recyclerView != null) {
                // The same root object is cast once and passed as both the first and last
                // constructor argument. A root that is not a SwipeRefreshLayout throws
                // ClassCastException here, after both children are found.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                return new FragmentNotificationsListBinding(swipeRefreshLayout, placeHolderView, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and z false.
     */
    public static FragmentNotificationsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * The view is inflated unattached and added to viewGroup only when z is true, so z true
     * requires a non-null viewGroup.
     */
    public static FragmentNotificationsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notifications_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
