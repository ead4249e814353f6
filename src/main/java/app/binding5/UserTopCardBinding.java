/*
 * Binds the user_top_card layout, a CardView root with a header (avatar, badge, title, subtitle),
 * an info section, a close button, a divider and a footer. inflate creates the tree and passes it
 * to bind. bind looks up twelve children by id in a fixed chain and builds the binding only when
 * all are found. The root CardView is stored twice, as rootView and as the public card field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;

public final class UserTopCardBinding implements ViewBinding {
    public final RoundImageView avatar;
    public final AppCompatImageView badge;
    public final CardView card;
    public final ConstraintLayout contentLayout;
    public final TextView footerText;
    public final Guideline guideline;
    public final TextView infoText;
    public final LinearLayout infoLayout;
    public final ImageButton closeButton;
    /**
     * Held as a plain View, so any view class under the divider id is accepted without a cast.
     */
    public final View divider;
    public final ConstraintLayout footerLayout;
    private final CardView rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order follows the lookup order, not the field order, and cardView is passed both
     * first and sixth. Several parameters share a type, four TextViews and two ConstraintLayouts,
     * so a swapped argument would still compile but bind the wrong view.
     */
    private UserTopCardBinding(CardView cardView, RoundImageView roundImageView, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, CardView cardView2, TextView textView, TextView textView2, Guideline guideline2, LinearLayout linearLayout, TextView textView3, ImageButton imageButton, ConstraintLayout constraintLayout2, TextView textView4) {
        this.rootView = cardView;
        this.avatar = roundImageView;
        this.divider = view;
        this.badge = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.card = cardView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.guideline = guideline2;
        this.infoLayout = linearLayout;
        this.infoText = textView3;
        this.closeButton = imageButton;
        this.footerLayout = constraintLayout2;
        this.footerText = textView4;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the card to viewGroup only when z is true.
     */
    public static UserTopCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.user_top_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static UserTopCardBinding bind(View view) {
        int i = R.id.card_avatar;
        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, i);
        View dividerView;
        // The assignment to i sits inside the condition, and && short-circuits. A missing avatar
        // leaves i at card_avatar and skips the divider lookup; a missing divider leaves i at
        // divider. Either way the message names the id that failed.
        if (roundImageView != null && (dividerView = ViewBindings.findChildViewById(view, (i = R.id.divider))) != null) {
            i = R.id.badge;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    // The root is cast only after the first four children are found. So a
                    // non-CardView root with one of those four missing reports the missing id
                    // instead of a ClassCastException.
                    CardView cardView = (CardView) view;
                    i = R.id.header_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.header_subtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.guideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (guideline2 != null) {
                                i = R.id.info_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.info_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.close_button;
                                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                                        if (imageButton != null) {
                                            i = R.id.footer_layout;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout2 != null) {
                                                i = R.id.footer_text;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    return new UserTopCardBinding(cardView, roundImageView, dividerView, appCompatImageView, constraintLayout, cardView, textView, textView2, guideline2, linearLayout, textView3, imageButton, constraintLayout2, textView4);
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
        // At this point i holds the id of the last attempted lookup, which is the first one that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
