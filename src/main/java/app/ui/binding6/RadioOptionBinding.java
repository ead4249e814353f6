/*
 * Wraps a radio option tree: a LinearLayout root holding one RadioButton, which bind finds by ID
 * and exposes as radioButton. inflate builds the tree and passes the root to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code radio_option} layout.
 * <p>
 * Inflate with {@code RadioOptionBinding.inflate(...)} or bind an existing tree with
 * {@code RadioOptionBinding.bind(rootView)}.
 */
public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    private RadioOptionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only shapes layout parameters; the root joins parent
        // through addView only when attachToParent is true, so a non-null parent is then required.
        View root = inflater.inflate(Layouts.radio_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RadioButton is looked up under the ID label_text, the same ID AvatarBadgeBinding
            // uses for its TextView; the view carrying it here must be a RadioButton or the
            // assignment throws ClassCastException.
            id = ViewIds.label_text;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after the child is found.
            return new RadioOptionBinding((LinearLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
