/*
 * Holds the three child views of an avatar badge tree, a divider, an image and a text label, each
 * found once by ID and kept in final fields. inflate builds the tree and hands its root to bind,
 * and bind can also wrap a tree built elsewhere.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code avatar_badge} layout.
 * <p>
 * Inflate with {@code AvatarBadgeBinding.inflate(...)} or bind an existing tree with
 * {@code AvatarBadgeBinding.bind(rootView)}.
 */
public final class AvatarBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private AvatarBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes false to the inflater so parent only supplies layout parameters, then adds the root
     * itself; attachToParent may be true only with a non-null parent.
     */
    @NonNull
    public static AvatarBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.avatar_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBadgeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID just tried, so
        // the first missing view in lookup order is named; with the divider present but
        // badge_image absent, the message names badge_image.
        missingId: {
            id = ViewIds.badge_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.badge_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.label_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-view error.
            return new AvatarBadgeBinding((ConstraintLayout) rootView, divider, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
