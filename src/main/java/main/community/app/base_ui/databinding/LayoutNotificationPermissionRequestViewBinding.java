/*
 * Binds the layout_notification_permission_request_view layout, inflated into a caller's parent
 * that becomes the root. bind requires two buttons plus an icon, a title and a message to be
 * present, but keeps only the two buttons. It throws naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;

import main.community.app.base_ui.R;

public final class LayoutNotificationPermissionRequestViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    public LayoutNotificationPermissionRequestViewBinding(@NonNull View rootView,
            @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationPermissionRequestViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout content is attached to parent, so parent is what bind searches.
        inflater.inflate(R.layout.layout_notification_permission_request_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNotificationPermissionRequestViewBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // Lookups run in the order positive button, icon, title, message and negative button. The
        // first null result stops the search.
        missingId: {
            id = R.id.positiveButton;
            MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            // The icon, title and message views are checked for presence only and are not stored
            // as fields.
            id = R.id.permissionIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.permissionTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.permissionMessageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            // Only the root and the two buttons are exposed to callers.
            return new LayoutNotificationPermissionRequestViewBinding(rootView, positiveButton, negativeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
