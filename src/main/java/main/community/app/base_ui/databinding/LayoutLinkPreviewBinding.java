/*
 * Binds the layout_link_preview layout, a ConstraintLayout root with a thumbnail, a link icon and
 * a link title. inflate produces the layout root and passes it to bind. bind casts it first and
 * then resolves the three children, throwing with the name of the first missing ID.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.base_ui.R;

public final class LayoutLinkPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public LayoutLinkPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailView,
            @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the ConstraintLayout root instead of parent.
        // The optional attach follows below.
        View root = inflater.inflate(R.layout.layout_link_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLinkPreviewBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // id always holds the most recent ID tried, so a break reports exactly the lookup that
        // returned null.
        missingId: {
            id = R.id.thumbnailView;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            // The icon and title fields are filled from IDs prefixed with link, which do not match
            // their field names.
            id = R.id.linkIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.linkTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Uses the root already cast above instead of casting again.
            return new LayoutLinkPreviewBinding(rootLayout, thumbnailView, iconView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
