/*
 * Binds the top user header layout: a ConstraintLayout root with six required children exposed as
 * public final fields. bind searches for them in a fixed order and throws on the first absent id.
 * inflate sends a freshly inflated root through the same check.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class UserTopBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    /**
     * Found under ViewIds.icon, the same id ProfileItemBinding uses for its badge.
     */
    @NonNull
    public final AppCompatImageView verifiedIcon;

    @NonNull
    public final TextView nameText;

    /**
     * Looked up with ViewIds.subtitleTextAlt rather than ViewIds.subtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageButton moreButton;

    private UserTopBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView avatar,
        @NonNull AppCompatImageView verifiedIcon, @NonNull TextView nameText,
        @NonNull TextView subtitleText, @NonNull TextView dateText,
        @NonNull ImageButton moreButton) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.verifiedIcon = verifiedIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTopBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to that view's id. If verifiedIcon is
        // missing, for instance, id is ViewIds.icon, and nameText through moreButton are never
        // searched.
        missingId: {
            id = ViewIds.avatar;
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.icon;
            AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifiedIcon == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.subtitleTextAlt;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.moreButton;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new UserTopBinding((ConstraintLayout) rootView, avatar, verifiedIcon, nameText,
                    subtitleText, dateText, moreButton);
        }
        // The resource name of the failing id becomes the exception message, so the missing view
        // can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so inflate returns the layout root. A true attachToParent then
        // adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.userTop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
