/*
 * Binds the dialog_claim layout to typed fields for its cancel, confirm, message and title texts
 * and a placeholder view. inflate creates the tree detached, optionally adds it to a parent, and
 * then calls bind. bind checks six ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so every id in the chain is required.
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

public final class DialogClaimBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView cancelText;

    public final TextView confirmText;

    public final TextView messageText;

    public final PlaceHolderView placeholderView;

    public final TextView titleText;

    /**
     * The parameters put titleText before placeholderView, unlike the field order, and bind passes
     * its values in this parameter order.
     */
    public DialogClaimBinding(ConstraintLayout rootView, TextView cancelText, TextView confirmText,
            TextView messageText, TextView titleText, PlaceHolderView placeholderView) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogClaimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogClaimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself, so bind always gets the
        // layout root. Passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogClaimBinding bind(View rootView) {
        int id;
        // id always holds the id being looked up, so leaving the block on the first null keeps the
        // missing id for the message.
        missingId: {
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText != null) {
                id = R.id.confirm_text;
                TextView confirmText = ViewBindings.findChildViewById(rootView, id);
                if (confirmText != null) {
                    id = R.id.message_text;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        // The title field comes from claim_title_text, not from the container
                        // looked up next.
                        id = R.id.claim_title_text;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.claim_title_container;
                            // claim_title_container must exist and is typed as a TextView, but it
                            // is not stored.
                            TextView titleContainer = ViewBindings.findChildViewById(rootView, id);
                            if (titleContainer != null) {
                                id = R.id.placeholder_view;
                                PlaceHolderView placeholderView = ViewBindings
                                        .findChildViewById(rootView, id);
                                if (placeholderView != null) {
                                    // The root cast requires the layout root to be a
                                    // ConstraintLayout.
                                    return new DialogClaimBinding((ConstraintLayout) rootView,
                                            cancelText, confirmText, messageText, titleText,
                                            placeholderView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if placeholder_view is absent, id still holds R.id.placeholder_view and the
        // message ends with its resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
