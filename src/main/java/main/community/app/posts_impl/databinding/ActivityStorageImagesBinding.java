/*
 * Binds the activity_storage_images layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, and then bind looks up each required child by id.
 * bind checks the ids in a fixed order and stops at the first missing one, so the thrown message
 * names exactly that id.
 */
package main.community.app.posts_impl.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.posts_impl.R;

public final class ActivityStorageImagesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView emptyText;

    public final RecyclerView imagesList;

    public final Toolbar toolbar;

    public ActivityStorageImagesBinding(ConstraintLayout rootView, TextView emptyText,
            RecyclerView imagesList, Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.imagesList = imagesList;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityStorageImagesBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static ActivityStorageImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself, so bind gets the
        // layout root rather than the parent. Passing attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_storage_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStorageImagesBinding bind(View rootView) {
        int id;
        // Each view that is found moves id on to the next one. On the first null the block is left
        // with id still naming the missing view.
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                id = R.id.recycler_view;
                RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
                if (imagesList != null) {
                    // The view with id text must exist, but it is not stored in any field.
                    id = R.id.text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // Casts the root to ConstraintLayout, so a layout with a different
                            // root type fails with ClassCastException.
                            return new ActivityStorageImagesBinding((ConstraintLayout) rootView,
                                    emptyText, imagesList, toolbar);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if recycler_view is absent, id still holds R.id.recycler_view and the message
        // ends with its resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
