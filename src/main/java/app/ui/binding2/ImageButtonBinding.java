/*
 * Inflates or wraps a layout whose ConstraintLayout root must contain six required views, and
 * exposes them as public final fields. inflate builds the view tree and hands it to bind. bind
 * alone looks up the views, checks each against null and builds the binding through the private
 * constructor. A returned binding therefore has every field non-null; a missing view makes bind
 * throw with that view's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.user.boost.LayoutIds;
import app.user.boost.ViewIds;

public final class ImageButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
            @NonNull FrameLayout container, @NonNull View divider, @NonNull TextView footerText,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.divider = divider;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root itself, not the parent;
        // parent is still passed so the root gets layout params from it. Attaching is done by hand
        // on the next line.
        View root = inflater.inflate(LayoutIds.imageButtonLayout, parent, false);
        // Precondition: attachToParent set to true needs a non-null parent, otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View rootView) {
        // Keeps the id last tried, so after a failed lookup the throw below reports exactly the
        // view that was missing.
        int id;
        missingId: {
            id = ViewIds.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.dialogTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.dialogSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.dialogContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.dialogFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.dialogDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The lookup order differs from the constructor parameter order; arguments are matched
            // by name here. The cast requires a ConstraintLayout root.
            return new ImageButtonBinding((ConstraintLayout) rootView, closeButton, container, divider, footerText, subtitleText, titleText);
        }
        // Example: with closeButton found but the title missing, the second break fires while id
        // is ViewIds.dialogTitle, and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
