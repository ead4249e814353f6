/*
 * Binds the layout_notification_following_post layout, a CardView root with an overlay view and a
 * post image. inflate returns the card root and bind checks both children by ID, throwing with the
 * name of the first one that is absent.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import main.community.app.base_ui.R;

public final class LayoutNotificationFollowingPostBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView postImageView;

    public LayoutNotificationFollowingPostBinding(@NonNull CardView rootView, @NonNull View overlayView,
            @NonNull ImageView postImageView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.postImageView = postImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationFollowingPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationFollowingPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the CardView itself is returned, with parent used only for
        // layout params.
        View root = inflater.inflate(R.layout.layout_notification_following_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationFollowingPostBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // overlayView is looked up before postImageView, so a card missing both reports
        // overlayView.
        missingId: {
            id = R.id.overlayView;
            // Typed as plain View, so any view type with this ID satisfies the lookup.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.postImageView;
            ImageView postImageView = ViewBindings.findChildViewById(rootView, id);
            if (postImageView == null) {
                break missingId;
            }

            // The root must be a CardView for this cast to succeed.
            return new LayoutNotificationFollowingPostBinding((CardView) rootView, overlayView, postImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
