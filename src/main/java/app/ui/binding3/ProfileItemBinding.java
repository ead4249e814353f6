/*
 * Binds a profile row layout rooted in a ConstraintLayout, exposing eight child views as public
 * final fields. inflate builds the layout and passes its root to bind. bind finds each child by id
 * in a fixed order, then either returns a complete binding or throws, naming the first id that was
 * not found. The fields are filled only through the private constructor, which bind calls after
 * every lookup succeeded, so a binding never holds a null view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import resources.LayoutIds;
import resources.ViewIds;

public final class ProfileItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Looked up with ViewIds.icon, not an id named after the field.
     */
    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageButton actionButton;

    private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView avatar,
        @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
        @NonNull AppCompatImageView badgeIcon, @NonNull LinearLayout infoLayout,
        @NonNull TextView countText, @NonNull ImageButton actionButton) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.badgeIcon = badgeIcon;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Breaking out of this labeled block skips the return and reaches the error below. For
        // example, a layout without the divider stops at the fourth lookup with id equal to
        // ViewIds.divider, and the later views are never searched.
        missingId: {
            id = ViewIds.avatar;
            // findChildViewById searches inside rootView's children. A root that is not a
            // ViewGroup yields null, so the first lookup fails and avatar's id is reported.
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.icon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ViewIds.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when a root that has all eight children is not a
            // ConstraintLayout.
            return new ProfileItemBinding((ConstraintLayout) rootView, avatar, titleText,
                    subtitleText, divider, badgeIcon, infoLayout, countText, actionButton);
        }
        // getResourceName turns the numeric id into its package:type/entry resource name, so the
        // message shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, not the parent. When
        // attachToParent is true it is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.profileItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
