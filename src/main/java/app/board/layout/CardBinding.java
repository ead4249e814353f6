/*
 * Inflates or wraps the card layout and exposes title, subtitle, thumbnail, date, footer and
 * action button as typed fields on a ConstraintLayout root. bind runs five child lookups in a
 * fixed order inside a labeled block. On success it returns a binding with every field set; the
 * first null lookup leaves its id in id for the error message.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class CardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView dateText;

    /**
     * Same object as the root; bind assigns it from a cast of rootView rather than from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final Button actionButton;

    private CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageView thumbImage,
            @NonNull TextView dateText, @NonNull ConstraintLayout footer,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbImage = thumbImage;
        this.dateText = dateText;
        this.footer = footer;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching yields layout params that fit parent, while
        // this method decides separately whether to attach.
        View root = inflater.inflate(LayoutRes.card, parent, false);
        // Calls addView on parent, so a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        // Example: if thumbImage is absent, id still equals IdRes.thumbImage when the block
        // breaks, and the message names that resource.
        missingId: {
            id = IdRes.cardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = IdRes.cardSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = IdRes.thumbImage;
                    ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
                    if (thumbImage != null) {
                        // The date view is taken from the child with id IdRes.titleText.
                        id = IdRes.titleText;
                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                        if (dateText != null) {
                            // This cast sits after the date check, so a root of the wrong type is
                            // only reported once the first four children have been found.
                            ConstraintLayout footer = (ConstraintLayout) rootView;
                            id = IdRes.cardActionButton;
                            Button actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                return new CardBinding((ConstraintLayout) rootView, titleText, subtitleText, thumbImage, dateText, footer, actionButton);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
