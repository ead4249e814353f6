/*
 * Binds the video_thumb layout to an image and a divider found by id; its FrameLayout root also
 * serves as the frame field. inflate builds the tree detached, optionally attaches it, and hands
 * it to bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resource.R;

public final class VideoThumbBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    private VideoThumbBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout frame, @NonNull final ImageView image,
            @NonNull final View divider) {
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoThumbBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.video_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoThumbBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId:
        {
            // The root view itself serves as the frame.
            final FrameLayout frame = (FrameLayout) rootView;
            // The root cast happens before any lookup, so a root that is not a FrameLayout fails
            // with a ClassCastException even if image and divider both exist.
            id = R.id.image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new VideoThumbBinding(frame, frame, image, divider);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
