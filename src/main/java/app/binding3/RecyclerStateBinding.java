/*
 * Binds a ConstraintLayout that holds a RecyclerView and an empty-state text view. inflate builds
 * the layout detached, optionally adds it to parent, and binds the new root. bind checks the list
 * ID and then empty_text, throwing on the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerStateBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, which must therefore be a ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    private RecyclerStateBinding(ConstraintLayout root, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerStateBinding bind(View rootView) {
        int id;
        missingId: {
            // The RecyclerView must carry the ID list; a recycler with any other ID does not
            // satisfy bind.
            id = ViewIds.list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new RecyclerStateBinding((ConstraintLayout) rootView, recyclerView, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only with attachToParent false, because the next line calls
        // addView on it.
        View root = inflater.inflate(LayoutIds.recycler_state, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
