/*
 * Binds a ConstraintLayout that contains a placeholder view, a title and three text views. inflate
 * builds the layout detached from parent, adds it when attachToParent is true, and passes the new
 * root to bind. bind checks five IDs in order and throws on the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaceHolderListBinding implements ViewBinding {
    /**
     * Comes from casting bind's argument, so that argument must be a ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final TextView firstText;
    public final PlaceHolderView placeholder;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView titleText;

    private PlaceHolderListBinding(ConstraintLayout root, TextView firstText, PlaceHolderView placeholder,
            TextView secondText, TextView thirdText, TextView titleText) {
        this.root = root;
        this.firstText = firstText;
        this.placeholder = placeholder;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PlaceHolderListBinding bind(View rootView) {
        int id;
        // Lookup order is first_text, list_placeholder, second_text, third_text, list_title_text.
        // If both first_text and list_title_text are absent, the message names first_text.
        missingId: {
            id = ViewIds.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.list_placeholder;
            PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = ViewIds.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ViewIds.list_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PlaceHolderListBinding((ConstraintLayout) rootView, firstText, placeholder, secondText,
                    thirdText, titleText);
        }
        // The message uses the resource name of the ID held in id, for example one ending in
        // id/third_text when that lookup failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static PlaceHolderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without attaching.
        // The view is added on the next line only when requested, and a null parent then fails in
        // addView.
        View root = inflater.inflate(LayoutIds.hide_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
