/*
 * Inflates or wraps the avatar layout, a ConstraintLayout root holding a RoundImageView and two
 * text views, and exposes them as typed fields. inflate builds the view tree and hands it to bind.
 * bind finds the three children by id in order and either returns a fully filled binding or throws
 * on the first one that is absent.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    private AvatarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView avatarImage,
            @NonNull TextView nameText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params suited to
        // parent; attaching happens separately below.
        View root = inflater.inflate(LayoutRes.avatar, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.avatarImage;
            RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                // The name view is the child with id IdRes.scoreText.
                id = IdRes.scoreText;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = IdRes.avatarSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        return new AvatarBinding((ConstraintLayout) rootView, avatarImage, nameText, subtitleText);
                    }
                }
            }
            break missingId;
        }
        // id holds the last id tried, so the message names the view that was missing;
        // getResourceName turns the integer into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
