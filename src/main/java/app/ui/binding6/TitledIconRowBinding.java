/*
 * Holds a title TextView and an icon ImageView under a LinearLayout root, for the titled_icon_row
 * layout. bind uses the same two IDs, types and order as TitledIconBinding, so either binding
 * accepts the same trees.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code titled_icon_row} layout.
 * <p>
 * Inflate with {@code TitledIconRowBinding.inflate(...)} or bind an existing tree with
 * {@code TitledIconRowBinding.bind(rootView)}.
 */
public final class TitledIconRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    private TitledIconRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledIconRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only provides layout parameters; the root is added by
        // addView when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(Layouts.titled_icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledIconRowBinding bind(@NonNull View rootView) {
        int id;
        // Each miss breaks out with id holding the failing ID; if title_text is found and
        // icon_image is not, the message names icon_image.
        missingId: {
            id = ViewIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            return new TitledIconRowBinding((LinearLayout) rootView, titleText, iconImage);
        }
        // getResourceName maps id back to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
