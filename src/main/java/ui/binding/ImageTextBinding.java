/*
 * Binds the image_text layout, a ConstraintLayout root holding an image view and a text view, to
 * typed fields. bind finds the children by ID and fails on the first one missing; inflate creates
 * the layout detached, adds it to the parent if asked, then binds it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.friends2.Ids;
import app.friends2.Layouts;

public final class ImageTextBinding implements ViewBinding {

    public static ImageTextBinding bind(View rootView) {
        // id always holds the last ID searched for. If the image view is found but the text view
        // is not, the message names text_view.
        int id = Ids.item_image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = Ids.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new ImageTextBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still returns the inflated root instead of the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(Layouts.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView textView;

    private ImageTextBinding(ConstraintLayout root, ImageView imageView, TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
