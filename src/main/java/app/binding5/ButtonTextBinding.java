package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.MainIds;
import main.MainLayouts;

/**
 * View binding for a layout with a button and a message text.
 */

public final class ButtonTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final TextView messageText;

    private ButtonTextBinding(ConstraintLayout rootView, Button actionButton, TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static ButtonTextBinding bind(View rootView) {
        // The id tracks the current lookup so the exception below names the missing view.
        int id = MainIds.buttonId;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = MainIds.messageTextId;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ButtonTextBinding((ConstraintLayout) rootView, actionButton, messageText);
            }
        }
        // Reached only if the button or the message text was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static ButtonTextBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflation never attaches here, so bind always gets the inflated root; attaching is
        // handled by hand.
        final View view = inflater.inflate(MainLayouts.buttonTextLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ButtonTextBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
