/*
 * Binds the dialog_delete_post layout to a ConstraintLayout root and its options list. inflate
 * creates the tree detached, optionally adds it to a parent, and then calls bind. bind throws a
 * NullPointerException naming the first of the two required ids it cannot find.
 */
package main.community.app.posts_impl.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.posts_impl.R;

public final class DialogDeletePostBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView optionsList;

    public DialogDeletePostBinding(ConstraintLayout rootView, RecyclerView optionsList) {
        this.rootView = rootView;
        this.optionsList = optionsList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogDeletePostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeletePostBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself. Passing attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_delete_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeletePostBinding bind(View rootView) {
        int id;
        missingId: {
            // The list is checked before the title container, the reverse of the close-creating
            // dialog's order.
            id = R.id.options_list;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList != null) {
                id = R.id.delete_post_title_container;
                // delete_post_title_container must exist and is typed as a TextView, but it is not
                // stored.
                TextView titleContainer = ViewBindings.findChildViewById(rootView, id);
                if (titleContainer != null) {
                    return new DialogDeletePostBinding((ConstraintLayout) rootView, optionsList);
                }
            }
            break missingId;
        }
        // Example: if options_list is missing, id still holds R.id.options_list and the message
        // names it.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
