/*
 * Inflates or wraps the overlay layout and exposes a divider, a content container, a title, an
 * icon and a value text on a ConstraintLayout root. bind checks the divider, casts the root, then
 * checks the remaining three children. Any null lookup ends the chain, and the method throws with
 * that child's resource name.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Same object as the root, assigned from a cast in bind.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    private OverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ConstraintLayout content, @NonNull AppCompatTextView titleText,
            @NonNull ImageView iconImage, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, with parent supplying layout params; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(LayoutRes.overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.overlayDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // The cast comes after the divider check, so a missing divider is reported before
                // a wrong root type would be.
                ConstraintLayout content = (ConstraintLayout) rootView;
                // Title and value come from the children with ids IdRes.secondText and
                // IdRes.sixthText.
                id = IdRes.secondText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = IdRes.overlayIcon;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = IdRes.sixthText;
                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            // Example: when all four lookups are non-null, the result's content
                            // and getRoot return the same view.
                            return new OverlayBinding((ConstraintLayout) rootView, divider, content, titleText, iconImage, valueText);
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the failed lookup's id here, for example IdRes.overlayIcon when the icon
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
