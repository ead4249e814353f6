/*
 * Holds typed references to the views of the fragment_onboarding layout: a card, an inner
 * constraint layout, a title text, a RecyclerView and a toolbar under a ConstraintLayout root.
 * inflate creates the layout and hands it to bind, which checks every required child before
 * building the instance.
 */
package main.community.app.auth.databinding;

import binding.ViewBinding;

import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.auth.R;

public final class FragmentOnboardingBinding implements ViewBinding {
    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final TextView titleText;

    public FragmentOnboardingBinding(ConstraintLayout constraintLayout, CardView cardView2, ConstraintLayout constraintLayout2, TextView textView, RecyclerView recyclerView2, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.cardView = cardView2;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    /**
     * i always holds the ID of the lookup in progress, so when one returns null the exception
     * message carries that ID's resource name; for example, a missing toolbar yields the toolbar's
     * name. One TextView is only checked for presence and is not stored.
     */
    public static FragmentOnboardingBinding bind(View view) {
        int i = 2131362014;
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, 2131362014);
        if (cardView2 != null) {
            i = 2131362015;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362015);
            if (constraintLayout != null) {
                i = 2131362016;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362016);
                if (textView != null) {
                    i = 2131362696;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362696);
                    if (recyclerView2 != null) {
                        i = 2131362880;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131362880)) != null) {
                            i = 2131362885;
                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, 2131362885);
                            if (toolbar2 != null) {
                                // The passed-in view is cast to ConstraintLayout for rootView, so
                                // a view of another type fails with ClassCastException after all
                                // lookups succeed.
                                return new FragmentOnboardingBinding((ConstraintLayout) view, cardView2, constraintLayout, textView, recyclerView2, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated detached from viewGroup and added to it only when z is true, in which
     * case viewGroup must be non-null. The one-argument inflate passes null and false.
     */
    public static FragmentOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
