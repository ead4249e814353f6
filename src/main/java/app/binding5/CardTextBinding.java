/*
 * Binds the card_text layout, a CardView root with a title and a subtitle text view beneath it.
 * inflate builds the view tree and passes it to bind, which looks up both texts by id and fails if
 * either is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;

public final class CardTextBinding implements ViewBinding {
    private final CardView rootView;
    public final CardView cardView;
    public final TextView subtitleText;
    public final TextView titleText;

    private CardTextBinding(CardView cardView2, CardView cardView3, TextView textView, TextView textView2) {
        this.rootView = cardView2;
        this.cardView = cardView3;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * The inflater call never attaches; the card joins viewGroup only through the explicit addView
     * when z is true.
     */
    public static CardTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.card_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast before any lookup, so a non-CardView root fails with ClassCastException
     * rather than a missing-id message. The same CardView fills both rootView and cardView. The
     * info_text id supplies the subtitleText field, and i tracks the current id so the exception
     * names the first missing one.
     */
    public static CardTextBinding bind(View view) {
        CardView cardView2 = (CardView) view;
        int i = R.id.card_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.info_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new CardTextBinding(cardView2, cardView2, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
