/*
 * Holds typed references to the views of the dialog_auth layout, built either from an existing
 * view by bind or from fresh inflation by inflate. The root must be a ConstraintLayout, and it
 * doubles as the content layout. Two children are required to exist but are not kept as fields.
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
import main.community.app.base_ui.placeholder.PlaceHolderView;

public final class DialogAuthBinding implements ViewBinding {
    public final CardView appleCard;

    public final ComposeView composeView;

    public final ConstraintLayout contentLayout;

    public final CardView emailCard;

    public final CardView footerCard;

    public final CardView headerCard;

    public final ImageView logoImage;

    public final PlaceHolderView placeholder;

    public final ConstraintLayout rootView;

    /**
     * Assigns each argument to one field; bind passes the root twice, so rootView and
     * contentLayout end up as the same object.
     */
    public DialogAuthBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, ConstraintLayout constraintLayout2, CardView cardView2, CardView cardView3, PlaceHolderView placeHolderView, ComposeView composeView, CardView cardView4) {
        this.rootView = constraintLayout;
        this.headerCard = cardView;
        this.logoImage = imageView;
        this.contentLayout = constraintLayout2;
        this.emailCard = cardView2;
        this.appleCard = cardView3;
        this.placeholder = placeHolderView;
        this.composeView = composeView;
        this.footerCard = cardView4;
    }

    /**
     * Each required child is looked up in order, with i set to its ID first, so the exception
     * names the first one missing. Two lookups, a plain view and a TextView, are only compared
     * with null: the layout fails to bind without them even though no field keeps them.
     */
    public static DialogAuthBinding bind(View view) {
        int i = 2131361919;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131361919);
        if (cardView != null) {
            i = 2131362030;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362030);
            if (imageView != null) {
                // The root itself is cast here and reused for both rootView and contentLayout,
                // rather than being looked up by ID.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = 2131362152;
                if (ViewBindings.findChildViewById(view, 2131362152) != null) {
                    i = 2131362260;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, 2131362260);
                    if (cardView2 != null) {
                        i = 2131362297;
                        CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, 2131362297);
                        if (cardView3 != null) {
                            i = 2131362614;
                            PlaceHolderView placeHolderView = (PlaceHolderView) ViewBindings.findChildViewById(view, 2131362614);
                            if (placeHolderView != null) {
                                i = 2131362839;
                                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362839);
                                if (composeView != null) {
                                    i = 2131362880;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131362880)) != null) {
                                        i = 2131362945;
                                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, 2131362945);
                                        if (cardView4 != null) {
                                            // Arguments follow the constructor's order: header
                                            // card, logo, content layout, email card, apple card,
                                            // placeholder, compose view, footer card.
                                            return new DialogAuthBinding(constraintLayout, cardView, imageView, constraintLayout, cardView2, cardView3, placeHolderView, composeView, cardView4);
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

    public static DialogAuthBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflation never attaches by itself. When z is true the view is added to viewGroup, which
     * must then be non-null; the one-argument overload passes null with false.
     */
    public static DialogAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_auth, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
