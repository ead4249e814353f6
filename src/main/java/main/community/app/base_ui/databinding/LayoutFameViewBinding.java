/*
 * Binds the layout_fame_view layout, a name text view and a badge image, after inflating it into
 * the caller's parent, which becomes the root. bind checks both children by ID and throws naming
 * the first one missing.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import main.community.app.base_ui.R;

public final class LayoutFameViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView badgeView;

    public LayoutFameViewBinding(@NonNull View rootView, @NonNull TextView nameView, @NonNull ImageView badgeView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFameViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated content is added to parent, and parent is then searched by bind.
        inflater.inflate(R.layout.layout_fame_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFameViewBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // nameView is checked before badgeView, so a layout missing both reports nameView.
        missingId: {
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            return new LayoutFameViewBinding(rootView, nameView, badgeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
