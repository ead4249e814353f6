/*
 * Binds the layout_rocket_animation layout, a ConstraintLayout root holding a background view and
 * a rocket image. It uses the androidx ViewBinding interface and its ViewBindings lookup helper.
 * inflate produces the root and passes it to bind, which resolves both children and throws naming
 * the first absent ID.
 */
package main.community.app.base_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.base_ui.R;

public final class LayoutRocketAnimationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView rocketImageView;

    public LayoutRocketAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull ImageView rocketImageView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.rocketImageView = rocketImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRocketAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRocketAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the ConstraintLayout root, not parent, reaches bind. Attaching
        // to parent is optional and done separately.
        View root = inflater.inflate(R.layout.layout_rocket_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRocketAnimationBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // A break leaves id at the ID that was not found. For example, a missing rocket image
        // leaves it at R.id.rocketImageView.
        missingId: {
            id = R.id.backgroundView;
            // Typed as plain View, so the background can be any view type carrying this ID.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.rocketImageView;
            ImageView rocketImageView = ViewBindings.findChildViewById(rootView, id);
            if (rocketImageView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown after both children were found.
            return new LayoutRocketAnimationBinding((ConstraintLayout) rootView, backgroundView, rocketImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
