/*
 * Binds the layout_comment_image_media_view layout by inflating its children straight into a
 * parent supplied by the caller, which then serves as the binding's root. bind finds five ids
 * inside that root and keeps three: image, loadingAnimation and the progress_layout frame, stored
 * under the name container. image_container and progress_container must be present but are not
 * stored.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import bindingutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.base_ui.widget.RoundRectCornerImageView;
import main.community.app.posts_impl.R;

public final class LayoutCommentImageMediaViewBinding implements RootViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RoundRectCornerImageView image;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Parameter order differs from field declaration order, with container last. Arguments are
     * matched by position, so bind passes progressLayout in that final slot.
     */
    public LayoutCommentImageMediaViewBinding(@NonNull View rootView,
            @NonNull RoundRectCornerImageView image,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.image = image;
        this.loadingAnimation = loadingAnimation;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommentImageMediaViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this two-argument inflate attaches the inflated children to
        // parent; each further call adds another copy of them to it.
        inflater.inflate(R.layout.layout_comment_image_media_view, parent);
        // bind receives parent, not a newly inflated view, so parent is the root that getRoot
        // returns.
        return bind(parent);
    }

    @NonNull
    public static LayoutCommentImageMediaViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order; with both image and progress_layout absent, image is the one
        // reported.
        missingId: {
            id = R.id.image;
            RoundRectCornerImageView image = ChildViews.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            View imageContainer = ChildViews.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ChildViews.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.progress_container;
            FrameLayout progressContainer = ChildViews.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            FrameLayout progressLayout = ChildViews.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as root.
            return new LayoutCommentImageMediaViewBinding(rootView, image, loadingAnimation,
                    progressLayout);
        }
        // Reached via break with the first missing id; with image_container absent, for example,
        // its package:type/entry name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
