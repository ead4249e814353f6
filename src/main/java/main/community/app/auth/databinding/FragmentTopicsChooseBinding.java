/*
 * Holds typed references to the fragment_topics_choose layout, keeping only its RecyclerView and
 * toolbar besides the ConstraintLayout root. bind checks four children, and inflate creates the
 * layout before calling bind.
 */
package main.community.app.auth.databinding;

import binding.ViewBinding;

import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.auth.R;
import main.community.app.base_ui.placeholder.PlaceHolderView;

public final class FragmentTopicsChooseBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public FragmentTopicsChooseBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    /**
     * A TextView and a PlaceHolderView are checked first and must exist, yet neither is stored. i
     * tracks the ID being looked up, so a missing view, such as the toolbar, is named in the
     * exception message.
     */
    public static FragmentTopicsChooseBinding bind(View view) {
        int i = 2131362032;
        if (((TextView) ViewBindings.findChildViewById(view, 2131362032)) != null) {
            i = 2131362614;
            if (((PlaceHolderView) ViewBindings.findChildViewById(view, 2131362614)) != null) {
                i = 2131362696;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362696);
                if (recyclerView2 != null) {
                    i = 2131362885;
                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, 2131362885);
                    if (toolbar2 != null) {
                        // The view is cast to ConstraintLayout for rootView only after all four
                        // lookups succeed.
                        return new FragmentTopicsChooseBinding((ConstraintLayout) view, recyclerView2, toolbar2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentTopicsChooseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflation never attaches by itself. viewGroup gets the view only when z is true and must be
     * non-null then; the one-argument overload passes null and false.
     */
    public static FragmentTopicsChooseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_topics_choose, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
