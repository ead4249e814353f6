/*
 * Inflates or wraps the banner layout and exposes its divider, icon and label as typed fields on a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind checks the children
 * in the order divider, icon, label and stops at the first one missing.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root comes back detached, so the binding can be built before, or without, joining
        // parent.
        View root = inflater.inflate(LayoutRes.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.bannerDivider;
            // Lookups search only the children of rootView, so the root's own id never satisfies
            // them.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = IdRes.bannerIcon;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = IdRes.labelText;
                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        // The root is cast only here, after all lookups succeed; a root that is
                        // not a ConstraintLayout fails with ClassCastException.
                        return new BannerBinding((ConstraintLayout) rootView, divider, iconImage, labelText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the resource name of the missing id rather than its
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
