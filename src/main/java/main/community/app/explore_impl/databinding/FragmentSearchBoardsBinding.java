/*
 * Binds the board search layout to its placeholder and recycler view, with the root cast to a
 * ConstraintLayout. bind throws a NullPointerException naming the first missing view's resource.
 * inflate builds the layout unattached, adds it to the parent if asked, and then binds it.
 */
package main.community.app.explore_impl.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.base_ui.placeholder.PlaceHolderView;

import views.ViewLookup;

public final class FragmentSearchBoardsBinding implements BindingRoot {
    public final PlaceHolderView placeholderView;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentSearchBoardsBinding(ConstraintLayout constraintLayout, PlaceHolderView placeHolderView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.placeholderView = placeHolderView;
        this.recyclerView = recyclerView;
    }

    public static FragmentSearchBoardsBinding bind(View view) {
        // The placeholder is checked first, so if both views are missing the message names the
        // placeholder's id.
        int id = 2131362614;
        PlaceHolderView placeHolderView = (PlaceHolderView) ViewLookup.findChildViewById(view, 2131362614);
        if (placeHolderView != null) {
            id = 2131362696;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, 2131362696);
            if (recyclerView != null) {
                return new FragmentSearchBoardsBinding((ConstraintLayout) view, placeHolderView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as inflating with no parent and no attach, so the root keeps no layout parameters from
     * a parent.
     */
    public static FragmentSearchBoardsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since the view is then added to it.
     */
    public static FragmentSearchBoardsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558500, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
