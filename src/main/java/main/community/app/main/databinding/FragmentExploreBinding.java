/*
 * Gives typed access to fragment_explore: a ConstraintLayout root plus an error PlaceHolderView, a
 * RecyclerView, a SwipeRefreshLayout and a Toolbar, in the constructor's parameter order. bind is
 * the single place the children are checked, and both inflate overloads call it.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.main.R;

public final class FragmentExploreBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final PlaceHolderView b;
    public final RecyclerView c;
    public final SwipeRefreshLayout d;
    public final Toolbar e;

    public FragmentExploreBinding(ConstraintLayout constraintLayout, PlaceHolderView placeHolderView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.a = constraintLayout;
        this.b = placeHolderView;
        this.c = recyclerView;
        this.d = swipeRefreshLayout;
        this.e = toolbar;
    }

    /**
     * Children are checked in the order error_placeholder, explore_recycler, swipe_explore,
     * toolbar_search. The first null stops the chain, and its id, held in i, is turned into the
     * resource name in the NullPointerException message.
     */
    public static FragmentExploreBinding bind(View view) {
        int i = R.id.error_placeholder;
        PlaceHolderView placeHolderView = (PlaceHolderView) Ra.a_2.j(view, R.id.error_placeholder);
        if (placeHolderView != null) {
            i = R.id.explore_recycler;
            RecyclerView recyclerView = (RecyclerView) Ra.a_2.j(view, R.id.explore_recycler);
            if (recyclerView != null) {
                i = R.id.swipe_explore;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) Ra.a_2.j(view, R.id.swipe_explore);
                if (swipeRefreshLayout != null) {
                    i = R.id.toolbar_search;
                    Toolbar toolbar = (Toolbar) Ra.a_2.j(view, R.id.toolbar_search);
                    if (toolbar != null) {
                        // The root is cast only once all four children are found; a root of
                        // another type throws ClassCastException.
                        return new FragmentExploreBinding((ConstraintLayout) view, placeHolderView, recyclerView, swipeRefreshLayout, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Delegates with a null parent and z false, so the caller gets an unattached root.
     */
    public static FragmentExploreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * The view is inflated without attaching, then added to viewGroup only when z is true; z true
     * with a null viewGroup throws NullPointerException.
     */
    public static FragmentExploreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_explore, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
