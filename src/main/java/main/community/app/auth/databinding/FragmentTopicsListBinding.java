/*
 * Holds typed references to the fragment_topics_list layout: three ComposeViews, a PlaceHolderView
 * and a RecyclerView under a ConstraintLayout root. bind verifies six children in a fixed order
 * and builds the instance, while inflate creates the layout and hands it to bind.
 */
package main.community.app.auth.databinding;

import binding.ViewBinding;

import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.auth.R;
import main.community.app.base_ui.placeholder.PlaceHolderView;

public final class FragmentTopicsListBinding implements ViewBinding {
    public final ComposeView bottomCompose;

    public final ComposeView footerCompose;

    public final ComposeView headerCompose;

    public final PlaceHolderView placeholder;

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * The three ComposeView arguments map to headerCompose, footerCompose and bottomCompose, in
     * that order.
     */
    public FragmentTopicsListBinding(ConstraintLayout constraintLayout, ComposeView composeView, ComposeView composeView2, PlaceHolderView placeHolderView, RecyclerView recyclerView2, ComposeView composeView3) {
        this.rootView = constraintLayout;
        this.headerCompose = composeView;
        this.footerCompose = composeView2;
        this.placeholder = placeHolderView;
        this.recyclerView = recyclerView2;
        this.bottomCompose = composeView3;
    }

    /**
     * Before each lookup, i is set to the ID being sought, so a null result throws with that
     * resource's name. For example, if the RecyclerView is missing, the two ComposeViews, the
     * TextView and the placeholder have already been found, and the message names the
     * RecyclerView's ID.
     */
    public static FragmentTopicsListBinding bind(View view) {
        int i = 2131362083;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362083);
        if (composeView != null) {
            i = 2131362084;
            ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, 2131362084);
            if (composeView2 != null) {
                i = 2131362356;
                // The TextView must be present but is not kept.
                if (((TextView) ViewBindings.findChildViewById(view, 2131362356)) != null) {
                    i = 2131362614;
                    PlaceHolderView placeHolderView = (PlaceHolderView) ViewBindings.findChildViewById(view, 2131362614);
                    if (placeHolderView != null) {
                        i = 2131362696;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362696);
                        if (recyclerView2 != null) {
                            i = 2131362886;
                            ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(view, 2131362886);
                            if (composeView3 != null) {
                                // The root is cast only after every lookup passes; a root that is
                                // not a ConstraintLayout fails with ClassCastException.
                                return new FragmentTopicsListBinding((ConstraintLayout) view, composeView, composeView2, placeHolderView, recyclerView2, composeView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentTopicsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated without attaching. When z is true it is added to viewGroup, which must
     * be non-null; the one-argument overload passes null and false.
     */
    public static FragmentTopicsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_topics_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
