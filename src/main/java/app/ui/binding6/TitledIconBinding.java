/*
 * Holds a title TextView and an icon ImageView found under a LinearLayout root. inflate builds the
 * titled_icon layout and passes its root to bind, which looks the two children up by ID and throws
 * a NullPointerException naming the first one missing.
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
 * Type-safe view binding for the {@code titled_icon} layout.
 * <p>
 * Inflate with {@code TitledIconBinding.inflate(...)} or bind an existing tree with
 * {@code TitledIconBinding.bind(rootView)}.
 */
public final class TitledIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    private TitledIconBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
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
    public static TitledIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; addView attaches the root when attachToParent
        // is true, and then parent must be non-null.
        View root = inflater.inflate(Layouts.titled_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledIconBinding bind(@NonNull View rootView) {
        int id;
        // title_text is tried before icon_image; a break leaves id on the failing ID, so with no
        // title the message names title_text even if the icon is also absent.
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

            // Casting the root last means a non-LinearLayout root throws ClassCastException only
            // when both children exist.
            return new TitledIconBinding((LinearLayout) rootView, titleText, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
