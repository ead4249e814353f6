/*
 * Binds the dialog_hide layout to typed fields for its confirm, message and title texts and a
 * placeholder view. inflate creates the tree detached, optionally adds it to a parent, and then
 * calls bind. bind checks five ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package main.community.app.posts_impl.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.posts_impl.R;

public final class DialogHideBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView confirmText;

    public final TextView messageText;

    public final PlaceHolderView placeholderView;

    public final TextView titleText;

    /**
     * The parameters put titleText before placeholderView, unlike the field order, and bind passes
     * its values in this parameter order.
     */
    public DialogHideBinding(ConstraintLayout rootView, TextView confirmText, TextView messageText,
            TextView titleText, PlaceHolderView placeholderView) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogHideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself, so bind always gets the
        // layout root. Passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_hide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHideBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so leaving the block on the first null keeps the
        // missing id for the message.
        missingId: {
            id = R.id.hide_confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText != null) {
                id = R.id.hide_message_text;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.hide_title_container;
                    // hide_title_container must exist and is typed as a TextView, but it is not
                    // stored.
                    TextView titleContainer = ViewBindings.findChildViewById(rootView, id);
                    if (titleContainer != null) {
                        id = R.id.hide_title_text;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // Uses the plain placeholder_view id, the same name the claim dialog
                            // binding looks up.
                            id = R.id.placeholder_view;
                            PlaceHolderView placeholderView = ViewBindings
                                    .findChildViewById(rootView, id);
                            if (placeholderView != null) {
                                // The root cast requires the layout root to be a ConstraintLayout.
                                return new DialogHideBinding((ConstraintLayout) rootView,
                                        confirmText, messageText, titleText, placeholderView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if hide_title_text is absent, id still holds R.id.hide_title_text and the
        // message ends with its resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
