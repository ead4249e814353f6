/*
 * Wraps the root of the view_only layout and has no child fields, so bind just rejects null and
 * keeps the view. inflate creates it detached and attaches it only on request.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import app.friends2.Layouts;

public final class ViewOnlyBinding implements ViewBinding {

    public static ViewOnlyBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ViewOnlyBinding(rootView);
    }

    public static ViewOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, because otherwise addView is
        // called on it.
        View root = inflater.inflate(Layouts.view_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final View root;

    private ViewOnlyBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
