/*
 * Binds the layout_image_media_view layout: a container, a caption, an image, a Lottie animation,
 * an overlay image and a frame, all inflated into a caller's parent that acts as root. bind
 * resolves the six children in a fixed order and throws naming the first missing ID, otherwise it
 * wraps them all.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.base_ui.R;

public final class LayoutImageMediaViewBinding implements ViewBinding {
    /**
     * When created through inflate, this is the parent passed in, typed as a plain View so no cast
     * is needed.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView overlayImageView;

    @NonNull
    public final FrameLayout frameLayout;

    public LayoutImageMediaViewBinding(@NonNull View rootView, @NonNull LinearLayout containerLayout,
            @NonNull TextView captionView, @NonNull ImageView imageView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView overlayImageView,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.captionView = captionView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.overlayImageView = overlayImageView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageMediaViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent attaches the content to it, which is why bind receives
        // parent.
        inflater.inflate(R.layout.layout_image_media_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutImageMediaViewBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // The lookup order decides which ID is reported when several are absent. For example, a
        // layout missing both imageView and frameLayout reports imageView.
        missingId: {
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.captionView;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The animation field is filled from the ID mediaAnimationView, so the field name and
            // the resource ID differ.
            id = R.id.mediaAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.overlayImageView;
            ImageView overlayImageView = ViewBindings.findChildViewById(rootView, id);
            if (overlayImageView == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Reached only after all six lookups have returned non-null views.
            return new LayoutImageMediaViewBinding(rootView, containerLayout, captionView, imageView, animationView,
                    overlayImageView, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
