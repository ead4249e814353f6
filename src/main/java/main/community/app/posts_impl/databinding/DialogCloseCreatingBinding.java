/*
 * Binds the dialog_close_creating layout to a LinearLayout root and its options list. inflate
 * creates the tree detached, optionally adds it to a parent, and then calls bind. bind throws a
 * NullPointerException naming the first of the two required ids it cannot find.
 */
package main.community.app.posts_impl.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import main.community.app.posts_impl.R;

public final class DialogCloseCreatingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView optionsList;

    public DialogCloseCreatingBinding(LinearLayout rootView, RecyclerView optionsList) {
        this.rootView = rootView;
        this.optionsList = optionsList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogCloseCreatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCloseCreatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself. Passing attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_close_creating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCloseCreatingBinding bind(View rootView) {
        int id;
        missingId: {
            // The title container must exist but is not stored.
            id = R.id.close_creating_title_container;
            if (ViewBindings.findChildViewById(rootView, id) != null) {
                // The root is cast as soon as the title container is found, before the list
                // lookup, so a root that is not a LinearLayout fails with ClassCastException even
                // when recycler_view is missing.
                LinearLayout rootView2 = (LinearLayout) rootView;
                id = R.id.recycler_view;
                RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
                if (optionsList != null) {
                    return new DialogCloseCreatingBinding(rootView2, optionsList);
                }
            }
            break missingId;
        }
        // Example: if recycler_view is absent, id still holds R.id.recycler_view and the message
        // names it.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
