/*
 * Holds typed references to the views of the fragment_sign_in layout: header, email, password and
 * footer cards, a form constraint layout, a logo image and two ComposeViews under a
 * ConstraintLayout root. bind validates ten child lookups and builds the instance, while inflate
 * creates the layout and passes it to bind. Three of those children are required but not stored.
 */
package main.community.app.auth.databinding;

import binding.ViewBinding;

import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.auth.R;

public final class FragmentSignInBinding implements ViewBinding {
    public final CardView emailCard;

    public final ConstraintLayout formLayout;

    public final ComposeView googleButton;

    public final CardView footerCard;

    public final ComposeView appleButton;

    public final CardView headerCard;

    public final ImageView logoImage;

    public final CardView passwordCard;

    public final ConstraintLayout rootView;

    /**
     * The first argument becomes rootView and the third becomes formLayout; bind passes the view
     * itself first and a child found by ID third.
     */
    public FragmentSignInBinding(ConstraintLayout constraintLayout, CardView cardView, ConstraintLayout constraintLayout2, ImageView imageView, CardView cardView2, CardView cardView3, ComposeView composeView, ComposeView composeView2, CardView cardView4) {
        this.rootView = constraintLayout;
        this.headerCard = cardView;
        this.formLayout = constraintLayout2;
        this.logoImage = imageView;
        this.emailCard = cardView2;
        this.passwordCard = cardView3;
        this.googleButton = composeView;
        this.appleButton = composeView2;
        this.footerCard = cardView4;
    }

    /**
     * i is set to each ID before its lookup, so a null result throws with that ID's resource name.
     * For instance, if the password card is missing, the email card has already been found and i
     * points at the password card.
     */
    public static FragmentSignInBinding bind(View view) {
        int i = 2131361919;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131361919);
        if (cardView != null) {
            i = 2131361931;
            // This child, and the TextView and ImageView checked further down, must exist, but
            // their references are discarded.
            if (ViewBindings.findChildViewById(view, 2131361931) != null) {
                i = 2131362007;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362007);
                if (constraintLayout != null) {
                    i = 2131362030;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362030);
                    if (imageView != null) {
                        i = 2131362260;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, 2131362260);
                        if (cardView2 != null) {
                            i = 2131362297;
                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, 2131362297);
                            if (cardView3 != null) {
                                i = 2131362309;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131362309)) != null) {
                                    i = 2131362423;
                                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362423)) != null) {
                                        // The root cast happens only after the earlier lookups
                                        // pass; the root must be a ConstraintLayout because it is
                                        // stored as rootView.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                        i = 2131362839;
                                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362839);
                                        if (composeView != null) {
                                            i = 2131362886;
                                            ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, 2131362886);
                                            if (composeView2 != null) {
                                                i = 2131362945;
                                                CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, 2131362945);
                                                if (cardView4 != null) {
                                                    // The first ComposeView found is stored as
                                                    // googleButton and the second as appleButton.
                                                    return new FragmentSignInBinding(constraintLayout2, cardView, constraintLayout, imageView, cardView2, cardView3, composeView, composeView2, cardView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSignInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated detached and attached to viewGroup only when z is true, which then
     * needs a non-null viewGroup; the one-argument overload passes null and false.
     */
    public static FragmentSignInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sign_in, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
