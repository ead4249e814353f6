/*
 * Binds the content of an animated image feed cell, a merge layout inflated straight into the cell
 * view. inflate adds the children to the parent, then bind searches the parent for the container,
 * the image and the placeholder, in that order. The parent becomes the root. The first id not
 * found ends binding with an exception naming that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.R;

/**
 * View binding for the content of an animated image feed cell (feed_view_animated_image_content),
 * merged into the cell view.
 */
public final class FeedAnimatedImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** Sized to the preview, holds the image. */
    @NonNull
    public final FrameLayout postViewMediaContentContainer;

    @NonNull
    public final ImageView postViewMediaIv;

    /** Pulses while the image loads. */
    @NonNull
    public final View postViewPlaceholder;

    private FeedAnimatedImageBinding(@NonNull View rootView, @NonNull FrameLayout postViewMediaContentContainer,
            @NonNull ImageView postViewMediaIv, @NonNull View postViewPlaceholder) {
        this.rootView = rootView;
        this.postViewMediaContentContainer = postViewMediaContentContainer;
        this.postViewMediaIv = postViewMediaIv;
        this.postViewPlaceholder = postViewPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge: it can only be inflated into [parent], which becomes the root.
     */
    @NonNull
    public static FeedAnimatedImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Merge layouts need attachToRoot true, so the attachToParent argument has no effect.
        inflater.inflate(R.layout.feed_view_animated_image_content, parent, true);
        return bind(parent);
    }

    @NonNull
    public static FeedAnimatedImageBinding bind(@NonNull View rootView) {
        // Tracks the id under search so the failure path can report it.
        int id;
        // A failed lookup breaks out of the block before the constructor call, so no binding is
        // ever built with a view missing.
        missingId: {
            id = R.id.post_view_media_content_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.post_view_media_iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.post_view_placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            return new FeedAnimatedImageBinding(rootView, container, image, placeholder);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message; a
        // missing placeholder, for instance, is reported as post_view_placeholder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
