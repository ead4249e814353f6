/*
 * Binds the loading-cover layout: a rounded cover image, an overlay view, a loading indicator and
 * two side frames. inflate merges the layout into the caller's parent and binds that parent, so
 * the parent becomes the root. bind can also be given any view that already contains these five
 * children. Lookups run in a fixed order, and the first missing ID ends bind with a
 * NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wang.avi.AVLoadingIndicatorView;

import is.mdk.app.base_ui.widget.RoundRectCornerImageView;
import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class LoadingCoverBinding implements ViewBinding {
    /**
     * Typed as View because the root is whichever parent inflate was given, not a view from the
     * layout.
     */
    private final View root;
    public final RoundRectCornerImageView coverImage;
    /**
     * Found as a plain View, so any view type that carries the overlay ID satisfies bind.
     */
    public final View overlay;
    public final AVLoadingIndicatorView loadingIndicator;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    private LoadingCoverBinding(View root, RoundRectCornerImageView coverImage, View overlay,
            AVLoadingIndicatorView loadingIndicator, FrameLayout leftFrame, FrameLayout rightFrame) {
        this.root = root;
        this.coverImage = coverImage;
        this.overlay = overlay;
        this.loadingIndicator = loadingIndicator;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoadingCoverBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that, if one returns null, the break leaves it naming
        // that view for the error message.
        missingId: {
            id = ViewIds.loading_cover_image;
            RoundRectCornerImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = ViewIds.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ViewIds.loading_indicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.left_frame;
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = ViewIds.right_frame;
            FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            // rootView is stored without a cast, unlike the bindings whose root has a fixed type.
            return new LoadingCoverBinding(rootView, coverImage, overlay, loadingIndicator, leftFrame, rightFrame);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    // The layout's views are added straight into the parent, which then serves as the root.
    public static LoadingCoverBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Required because inflate attaches into parent and then binds it, so without a parent
        // there is no root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.loading_cover, parent);
        return bind(parent);
    }
}
