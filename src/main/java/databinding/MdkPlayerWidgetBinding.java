/*
 * Binds the player widget's merged layout. inflate adds the layout's children directly into the
 * given parent, then bind looks up the gesture overlay, the cover image and the player container,
 * in that order. The parent serves as the binding's root. The first id not found stops binding
 * with an exception that names that resource.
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
 * View binding for the player widget layout (layout_mdk_player_widget), merged into its parent.
 */
public final class MdkPlayerWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** Receives the touches of the player (taps, flings, long presses). */
    @NonNull
    public final View playerGestureView;

    /** Shows the last captured frame over the stopped video. */
    @NonNull
    public final ImageView frOverlayVideoContainer;

    /** Holds the attached player view. */
    @NonNull
    public final FrameLayout playerViewContainer;

    private MdkPlayerWidgetBinding(@NonNull View rootView, @NonNull View playerGestureView,
            @NonNull ImageView frOverlayVideoContainer, @NonNull FrameLayout playerViewContainer) {
        this.rootView = rootView;
        this.playerGestureView = playerGestureView;
        this.frOverlayVideoContainer = frOverlayVideoContainer;
        this.playerViewContainer = playerViewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge, so it is inflated into [parent], which becomes the binding's root.
     */
    @NonNull
    public static MdkPlayerWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so a null parent is rejected here
        // with a named exception before reaching the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the parent whenever one is given, which a merge
        // layout requires.
        inflater.inflate(R.layout.layout_mdk_player_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static MdkPlayerWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names differ from the ids: overlayView becomes playerGestureView, cover
            // becomes frOverlayVideoContainer and container becomes playerViewContainer.
            id = R.id.overlayView;
            View playerGestureView = ViewBindings.findChildViewById(rootView, id);
            if (playerGestureView == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView frOverlayVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (frOverlayVideoContainer == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerViewContainer == null) {
                break missingId;
            }
            return new MdkPlayerWidgetBinding(rootView, playerGestureView, frOverlayVideoContainer, playerViewContainer);
        }
        // id still holds the id whose lookup failed, such as cover when the image is missing, so
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
