/*
 * Binds the layout_compound_text_button layout, an icon button plus a label, after inflating it
 * into a required parent. That parent becomes the root. bind finds both children by ID and throws
 * naming whichever is missing first.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import main.community.app.base_ui.R;

public final class LayoutCompoundTextButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageButton iconButton;

    @NonNull
    public final TextView labelView;

    public LayoutCompoundTextButtonBinding(@NonNull View rootView, @NonNull ImageButton iconButton,
            @NonNull TextView labelView) {
        this.rootView = rootView;
        this.iconButton = iconButton;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCompoundTextButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", since the layout has no
        // root of its own to return.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The content is added to parent, so bind searches parent itself.
        inflater.inflate(R.layout.layout_compound_text_button, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCompoundTextButtonBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // iconButton is looked up before labelView. If both are absent, only R.id.iconButton is
        // reported.
        missingId: {
            id = R.id.iconButton;
            ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            id = R.id.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            return new LayoutCompoundTextButtonBinding(rootView, iconButton, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
