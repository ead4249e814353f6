/*
 * Looks up seven required views under a ConstraintLayout root and keeps them as public final
 * fields, so callers reach each view without repeated lookups. Instances come only from bind,
 * because the constructor is private and the class has no inflate method. The root view must
 * therefore already exist, as when a parent binding finds an included layout and passes it here.
 * If any view is absent, bind throws rather than returning a partly filled binding, so every field
 * of a returned binding is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.user.boost.ViewIds;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only path that builds an instance, and it does so only after
     * checking each argument against null.
     */
    private ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView labelFour, @NonNull ImageView iconImage, @NonNull TextView labelOne,
            @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.labelFour = labelFour;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a failed lookup it still holds that id, so the error
        // message names the first missing view.
        int id;
        // Each break leaves this block and falls through to the throw below; reaching the return
        // means all seven lookups succeeded.
        missingId: {
            id = ViewIds.buttonTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.buttonIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ButtonTextBinding((ConstraintLayout) rootView, actionButton, labelFour, iconImage, labelOne, labelThree, labelTwo, titleText);
        }
        // Example: if the title is found but actionButton is not, id equals ViewIds.actionButton,
        // and getResourceName turns it into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
