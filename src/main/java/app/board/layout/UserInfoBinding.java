/*
 * Inflates or wraps the user info layout and exposes a round avatar, five text views and an action
 * button on a ConstraintLayout root. inflate builds a detached tree and passes it to bind. bind
 * looks up the seven children by id in field order, each check nested in the previous one. The
 * first missing child stops the chain and its id is reported in a NullPointerException, so a
 * returned binding has no null fields.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final Button actionButton;

    private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView avatarImage,
            @NonNull TextView nameText, @NonNull TextView bioText, @NonNull TextView levelText,
            @NonNull TextView scoreText, @NonNull TextView rankText, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.bioText = bioText;
        this.levelText = levelText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that suit
        // parent.
        View root = inflater.inflate(LayoutRes.userInfo, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. When a check fails, the break leaves id naming
        // that child, for example IdRes.bioText if the bio view is absent.
        missingId: {
            id = IdRes.avatarImage;
            RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                // The name view is the child with id IdRes.firstText.
                id = IdRes.firstText;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = IdRes.bioText;
                    TextView bioText = ViewBindings.findChildViewById(rootView, id);
                    if (bioText != null) {
                        id = IdRes.levelText;
                        TextView levelText = ViewBindings.findChildViewById(rootView, id);
                        if (levelText != null) {
                            id = IdRes.scoreText;
                            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
                            if (scoreText != null) {
                                id = IdRes.rankText;
                                TextView rankText = ViewBindings.findChildViewById(rootView, id);
                                if (rankText != null) {
                                    id = IdRes.actionButton;
                                    // A view with this id that is not a Button makes the
                                    // assignment throw ClassCastException instead of returning
                                    // null.
                                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        // The root is cast only after all seven lookups succeed.
                                        return new UserInfoBinding((ConstraintLayout) rootView, avatarImage, nameText, bioText, levelText, scoreText, rankText, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName supplies the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
