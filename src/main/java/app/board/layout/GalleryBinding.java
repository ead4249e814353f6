/*
 * Inflates or wraps the gallery layout and exposes nine children of its ConstraintLayout root: a
 * badge, a name, a round avatar, three images, an info container and two texts. inflate builds the
 * tree, then calls bind. bind looks up each child by id in the order the fields are declared,
 * nesting one null check per lookup. The first absent child aborts the chain and its id is
 * reported in a NullPointerException, so a built binding never holds a null field.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class GalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeImage,
            @NonNull TextView nameText, @NonNull RoundImageView avatarImage,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull LinearLayout infoContainer,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.infoContainer = infoContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for layout params but detached; attaching, if asked for, follows.
        View root = inflater.inflate(LayoutRes.gallery, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id. When a check fails, control drops to the break
        // and the code after the block reads that id. Example: badge, name and avatar found but
        // firstImage absent leaves id at IdRes.firstImage.
        missingId: {
            id = IdRes.badgeImage;
            // findChildViewById's result is cast to the declared type, so a child with the right
            // id but an unrelated class fails with ClassCastException rather than null.
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
                id = IdRes.itemName;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = IdRes.avatarImage;
                    RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        id = IdRes.firstImage;
                        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
                        if (firstImage != null) {
                            id = IdRes.secondImage;
                            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                            if (secondImage != null) {
                                id = IdRes.thirdImage;
                                ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                                if (thirdImage != null) {
                                    id = IdRes.galleryInfo;
                                    LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (infoContainer != null) {
                                        id = IdRes.primaryText;
                                        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                        if (primaryText != null) {
                                            // The secondary text is the child with id
                                            // IdRes.scoreText.
                                            id = IdRes.scoreText;
                                            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                            if (secondaryText != null) {
                                                // Only here is the root cast to ConstraintLayout,
                                                // after all nine lookups have passed.
                                                return new GalleryBinding((ConstraintLayout) rootView, badgeImage, nameText, avatarImage, firstImage, secondImage, thirdImage, infoContainer, primaryText, secondaryText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the resource name for the message; an id unknown to the resources
        // would make it throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
