/*
 * Wraps an already-inflated FrameLayout and exposes two frames and two images found under it by
 * ID. There is no inflate method, so the caller supplies the view. bind looks up the four children
 * in order and throws a NullPointerException naming the first one absent.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
    /**
     * Obtained by casting bind's argument, so the root itself must be a FrameLayout.
     * frameContainer is a separate child found by ID, not this root.
     */
    private final FrameLayout root;
    public final FrameLayout frameContainer;
    public final ImageView firstImage;
    public final FrameLayout secondFrame;
    public final ImageView secondImage;

    private FrameImageBinding(FrameLayout root, FrameLayout frameContainer, ImageView firstImage,
            FrameLayout secondFrame, ImageView secondImage) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.firstImage = firstImage;
        this.secondFrame = secondFrame;
        this.secondImage = secondImage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameImageBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the constructor and reaches the throw, with id left at
        // the lookup that failed.
        missingId: {
            id = ViewIds.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIds.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.second_frame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = ViewIds.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            return new FrameImageBinding((FrameLayout) rootView, frameContainer, firstImage, secondFrame,
                    secondImage);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
