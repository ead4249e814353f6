/*
 * Wraps an already inflated profile header and exposes fourteen of its children as typed fields: a
 * round avatar, back, follow and message buttons, text views, two LinearLayout containers, a
 * TabLayout and a cover image. The class has no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind. bind looks each child up by id in field order, with every
 * lookup nested in the previous null check, and throws naming the first child not found. A
 * returned binding therefore holds fourteen non-null children plus its ConstraintLayout root.
 */
package app.board.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;

public final class UserTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button followButton;

    /**
     * infoContainer and statsContainer are separate LinearLayout children found by their own ids,
     * not the root.
     */
    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout statsContainer;

    @NonNull
    public final TextView postsText;

    @NonNull
    public final TextView followersText;

    @NonNull
    public final Button messageButton;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * An AppCompatImageView rather than a plain ImageView; the lookup result is cast to this type.
     */
    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final TextView titleText;

    private UserTopBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView avatarImage,
            @NonNull ImageButton backButton, @NonNull Button followButton,
            @NonNull LinearLayout infoContainer, @NonNull TextView nameText,
            @NonNull TextView subtitleText, @NonNull TextView countText,
            @NonNull LinearLayout statsContainer, @NonNull TextView postsText,
            @NonNull TextView followersText, @NonNull Button messageButton,
            @NonNull TabLayout tabLayout, @NonNull AppCompatImageView coverImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.followButton = followButton;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statsContainer = statsContainer;
        this.postsText = postsText;
        this.followersText = followersText;
        this.messageButton = messageButton;
        this.tabLayout = tabLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTopBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all fourteen failure paths one exit: each failed check drops out
        // to the break with id still set to the id just tried. Example: avatar, back and follow
        // found but infoContainer absent leaves id at IdRes.infoContainer, and the message names
        // that resource.
        missingId: {
            // The avatar is found under IdRes.profileAvatar.
            id = IdRes.profileAvatar;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to the declared type, so a child of the wrong class throws
            // ClassCastException here.
            RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = IdRes.backButton;
                ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = IdRes.followButton;
                    Button followButton = ViewBindings.findChildViewById(rootView, id);
                    if (followButton != null) {
                        id = IdRes.infoContainer;
                        LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
                        if (infoContainer != null) {
                            id = IdRes.nameText;
                            TextView nameText = ViewBindings.findChildViewById(rootView, id);
                            if (nameText != null) {
                                id = IdRes.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = IdRes.countText;
                                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                                    if (countText != null) {
                                        id = IdRes.statsContainer;
                                        LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (statsContainer != null) {
                                            id = IdRes.postsText;
                                            TextView postsText = ViewBindings.findChildViewById(rootView, id);
                                            if (postsText != null) {
                                                id = IdRes.followersText;
                                                TextView followersText = ViewBindings.findChildViewById(rootView, id);
                                                if (followersText != null) {
                                                    id = IdRes.messageButton;
                                                    Button messageButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (messageButton != null) {
                                                        id = IdRes.tabLayout;
                                                        // The TabLayout comes from the Material components
                                                        // library; its lookup follows the same null rule as
                                                        // the plain views.
                                                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (tabLayout != null) {
                                                            id = IdRes.coverImage;
                                                            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (coverImage != null) {
                                                                id = IdRes.titleText;
                                                                // The last lookup; it runs only when the thirteen
                                                                // before it have all succeeded.
                                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                if (titleText != null) {
                                                                    // The root is cast to ConstraintLayout only at this
                                                                    // point, so a root of another type fails after every
                                                                    // child has been found.
                                                                    return new UserTopBinding((ConstraintLayout) rootView, avatarImage, backButton, followButton, infoContainer, nameText, subtitleText, countText, statsContainer, postsText, followersText, messageButton, tabLayout, coverImage, titleText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup above returned null; success returns from inside the
            // nest and never gets here.
            break missingId;
        }
        // getResourceName converts the stored id into its resource name for the message; an id the
        // resources do not know makes it throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a custom exception type, signals the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
