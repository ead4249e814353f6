/*
 * Holds typed references to the empty-state layout's six child views and its ConstraintLayout
 * root. inflate creates the layout detached, optionally adds it to the parent, and passes the new
 * root to bind. bind looks up each child by ID and throws on the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
    /**
     * Set by casting the view passed to bind, so bind throws ClassCastException when that view is
     * not a ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView footerText;
    public final PlaceHolderView placeholder;
    public final TextView subtitleText;
    public final TextView titleText;

    private EmptyStateBinding(ConstraintLayout root, TextView actionText, TextView descriptionText,
            TextView footerText, PlaceHolderView placeholder, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.placeholder = placeholder;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block, and the id variable then names the missing view
        // for the exception below.
        missingId: {
            id = ViewIds.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.placeholder;
            PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = ViewIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The title is found under empty_title_text, which differs from the title IDs the
            // other bindings here look up.
            id = ViewIds.empty_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new EmptyStateBinding((ConstraintLayout) rootView, actionText, descriptionText, footerText,
                    placeholder, subtitleText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for
        // parent's type and leaves attachment to the next line. parent may be null only when
        // attachToParent is false, because addView would then be called on null.
        View root = inflater.inflate(LayoutIds.empty_state, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
