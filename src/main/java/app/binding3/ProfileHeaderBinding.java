/*
 * Binds the profile header layout, exposing thirteen child views under a ConstraintLayout root:
 * images, buttons, texts, a nested content layout and a divider. inflate creates the layout
 * detached, adds it to parent on request, and calls bind on the new root. bind walks the thirteen
 * IDs in a fixed order inside a labeled block, and the first lookup that returns null ends it with
 * a NullPointerException naming that ID. Every field is final and assigned once in the private
 * constructor, so a binding keeps referring to the views found when bind ran.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * Obtained by casting bind's argument, so a view that is not a ConstraintLayout throws
     * ClassCastException once all lookups have succeeded.
     */
    private final ConstraintLayout root;
    public final AppCompatImageView avatar;
    public final TextView countText;
    public final TextView linkText;
    public final LinearLayout container;
    public final ImageView badgeImage;
    public final RoundImageView coverImage;
    public final ImageButton backButton;
    /**
     * A ConstraintLayout child distinct from root. It is found by ID, so it must sit under the
     * view passed to bind.
     */
    public final ConstraintLayout contentLayout;
    public final TextView nicknameText;
    public final ImageButton editButton;
    public final TextView titleText;
    /**
     * Typed as a plain View, so any view carrying the divider ID is accepted.
     */
    public final View divider;
    public final ImageButton shareButton;

    private ProfileHeaderBinding(ConstraintLayout root, AppCompatImageView avatar, TextView countText,
            TextView linkText, LinearLayout container, ImageView badgeImage, RoundImageView coverImage,
            ImageButton backButton, ConstraintLayout contentLayout, TextView nicknameText, ImageButton editButton,
            TextView titleText, View divider, ImageButton shareButton) {
        this.root = root;
        this.avatar = avatar;
        this.countText = countText;
        this.linkText = linkText;
        this.container = container;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.nicknameText = nicknameText;
        this.editButton = editButton;
        this.titleText = titleText;
        this.divider = divider;
        this.shareButton = shareButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        // All thirteen lookups share this block, and a break from any of them skips the
        // constructor call.
        missingId: {
            id = ViewIds.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.link_text;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds.cover_image;
            RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // Looks up back_button, not the comment_back_button ID that CommentInputBinding
            // requires.
            id = ViewIds.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = ViewIds.edit_button;
            ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = ViewIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The cast sits here, after every lookup, so a missing child is reported before a
            // wrong root type.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, avatar, countText, linkText, container,
                    badgeImage, coverImage, backButton, contentLayout, nicknameText, editButton, titleText, divider,
                    shareButton);
        }
        // getResourceName resolves the stored id to its full resource name, for example one ending
        // in id/share_button when only the last lookup failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attaching is left to the next line so one
        // path serves both values of attachToParent.
        View root = inflater.inflate(LayoutIds.profile_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
