/*
 * Binds a layout whose root is itself a PlaceHolderView, so there are no children to look up, and
 * root and placeholder refer to the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import app.post2.LayoutIds;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class PlaceHolderViewBinding implements ViewBinding {
    private final PlaceHolderView root;
    public final PlaceHolderView placeholder;

    private PlaceHolderViewBinding(PlaceHolderView root, PlaceHolderView placeholder) {
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    public PlaceHolderView getRoot() {
        return root;
    }

    public static PlaceHolderViewBinding bind(View rootView) {
        // This is the only null check because there is no child lookup. A non-null view of another
        // type fails the cast instead, with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new PlaceHolderViewBinding((PlaceHolderView) rootView, (PlaceHolderView) rootView);
    }

    public static PlaceHolderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent can supply layout params, and added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.place_holder_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
