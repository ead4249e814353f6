/*
 * Binds the user_top layout, a ConstraintLayout root with eleven required children, to public
 * fields. inflate creates the tree without attaching it, adds the root to the parent only when
 * attachToParent is set, and passes it to bind. bind resolves the children one by one, from
 * follow_button to share_button. It either constructs the binding with all eleven or throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import resource.R;

public final class UserTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the AppCompatButton found under R.id.follow_button.
     */
    @NonNull
    public final AppCompatButton buyCoinsButton;

    /**
     * Holds the Button found under R.id.action_button.
     */
    @NonNull
    public final Button claimButton;

    @NonNull
    public final TextView nameText;

    /**
     * Holds the ImageView found under R.id.cover_image.
     */
    @NonNull
    public final ImageView pin;

    @NonNull
    public final RoundImageView avatarView;

    /**
     * Holds the view found under R.id.top_divider. It is typed as a plain View, so any view class
     * under that id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView followerText;

    @NonNull
    public final TextView postText;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageButton shareButton;

    /**
     * Eleven views are stored by position, so bind's constructor call must match this parameter
     * list exactly. Several neighbours share a type, such as the four TextViews and the two
     * ImageButtons, so a swapped pair would still compile.
     */
    private UserTopBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton followButton, @NonNull final Button actionButton,
            @NonNull final TextView nameText, @NonNull final ImageView coverImage,
            @NonNull final RoundImageView avatarView, @NonNull final View divider,
            @NonNull final TextView statusText, @NonNull final TextView followerText,
            @NonNull final TextView postText, @NonNull final ImageButton menuButton,
            @NonNull final ImageButton shareButton) {
        this.rootView = rootView;
        this.buyCoinsButton = followButton;
        this.claimButton = actionButton;
        this.nameText = nameText;
        this.pin = coverImage;
        this.avatarView = avatarView;
        this.divider = divider;
        this.statusText = statusText;
        this.followerText = followerText;
        this.postText = postText;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTopBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.user_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserTopBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each failed lookup breaks out with id left at that view's id. If only share_button is
        // missing, all ten earlier lookups still run before the error names share_button.
        missingId:
        {
            id = R.id.follow_button;
            final AppCompatButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.action_button;
            final Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            final TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.cover_image;
            final ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            final RoundImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.top_divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.status_text;
            final TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.follower_text;
            final TextView followerText = ViewBindings.findChildViewById(rootView, id);
            if (followerText == null) {
                break missingId;
            }

            id = R.id.post_text;
            final TextView postText = ViewBindings.findChildViewById(rootView, id);
            if (postText == null) {
                break missingId;
            }

            id = R.id.menu_button;
            final ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            final ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view.
            return new UserTopBinding((ConstraintLayout) rootView, followButton, actionButton,
                    nameText, coverImage, avatarView, divider, statusText, followerText, postText,
                    menuButton, shareButton);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
