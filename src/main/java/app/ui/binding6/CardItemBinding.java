/*
 * Binds the card_item layout to typed fields. inflate builds the layout without attaching it, adds
 * it to the parent when asked, and hands the root to bind. bind looks up the card, image, divider
 * and two text views by id in a fixed order. It returns a binding holding all of them, or throws
 * for the first id it cannot find. The root must be a FrameLayout, since bind casts it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resource.R;

/**
 * Instances come only from bind, so every public field refers to a view that was actually found.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardItemBinding(@NonNull final FrameLayout rootView, @NonNull final CardView card,
            @NonNull final ImageView image, @NonNull final View divider,
            @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing the parent with attachToParent false lets it supply layout params for the root
        // without adding it. inflate then returns the layout's own root, which is what bind
        // expects.
        final View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // The labeled block lets each failed lookup exit with id still set to the id it just
        // tried. For example, if card and card_image are found but divider is not, id holds
        // R.id.divider when control reaches the error.
        missingId:
        {
            id = R.id.card;
            final CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.card_image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CardItemBinding((FrameLayout) rootView, card, image, divider, titleText,
                    subtitleText);
        }
        // getResourceName turns the numeric id into its full resource name for the message. Only
        // the first missing view is reported, even when later ones are absent too.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
