/*
 * Binds the item_post_toolbar layout, whose root is a ConstraintLayout, and exposes twelve of its
 * children as final fields. bind looks up fifteen ids in a fixed order. The three container ids
 * (reply_button_container, share_button_container, title_button_container) must be present but are
 * not stored. Both inflate overloads finish in bind, so a binding exists only when all fifteen
 * lookups succeed and the root cast holds.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import bindingutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.posts_impl.R;

public final class ItemPostToolbarBinding implements RootViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatImageView avatarIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ImageButton replyButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton shareButton;

    /**
     * Performs no checks of its own; bind is the path that ensures each argument was found, while
     * a direct caller has to supply non-null views itself.
     */
    public ItemPostToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countText,
            @NonNull AppCompatImageView actionIcon,
            @NonNull AppCompatImageView avatarIcon,
            @NonNull TextView nameText,
            @NonNull ImageView likeIcon,
            @NonNull ImageView shareIcon,
            @NonNull RoundImageView avatarImage,
            @NonNull ImageButton replyButton,
            @NonNull TextView timeText,
            @NonNull ImageButton moreButton,
            @NonNull TextView titleText,
            @NonNull ImageButton shareButton) {
        this.rootView = rootView;
        this.countText = countText;
        this.actionIcon = actionIcon;
        this.avatarIcon = avatarIcon;
        this.nameText = nameText;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.avatarImage = avatarImage;
        this.replyButton = replyButton;
        this.timeText = timeText;
        this.moreButton = moreButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created with no parent, so its
        // layout_ attributes have nothing to resolve against and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false here, so attaching is left to the addView step;
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_post_toolbar, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, before any view lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostToolbarBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Lookup order fixes which id is reported when several are absent: if both like_icon and
        // more_button are missing, like_icon, the earlier one, is named.
        missingId: {
            id = R.id.count_text;
            TextView countText = ChildViews.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.action_icon;
            AppCompatImageView actionIcon = ChildViews.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.avatar_icon;
            AppCompatImageView avatarIcon = ChildViews.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ChildViews.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Checked for presence only; this container never reaches the constructor.
            id = R.id.reply_button_container;
            LinearLayout replyButtonContainer = ChildViews.findChildViewById(rootView, id);
            if (replyButtonContainer == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ChildViews.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ChildViews.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            RoundImageView avatarImage = ChildViews.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.reply_button;
            ImageButton replyButton = ChildViews.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }

            // Also presence-only, like reply_button_container and title_button_container.
            id = R.id.share_button_container;
            ConstraintLayout shareButtonContainer = ChildViews.findChildViewById(rootView, id);
            if (shareButtonContainer == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ChildViews.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageButton moreButton = ChildViews.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ChildViews.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_button_container;
            View titleButtonContainer = ChildViews.findChildViewById(rootView, id);
            if (titleButtonContainer == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ChildViews.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root cast runs after all fifteen lookups. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException instead of the missing-view exception.
            return new ItemPostToolbarBinding((ConstraintLayout) rootView, countText, actionIcon,
                    avatarIcon, nameText, likeIcon, shareIcon, avatarImage, replyButton,
                    timeText, moreButton, titleText, shareButton);
        }
        // Reached only via break; id is the first missing id, and getResourceName gives its
        // package:type/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
