/*
 * Binds the mdk_player layout to public fields: a frame, an image, a divider, a player widget and
 * a thumbnail under a FrameLayout root. inflate creates the view detached, optionally adds it to
 * the parent and calls bind. bind looks up each child by id and throws on the first one that is
 * missing. The frame is a separate child found under R.id.player_frame, distinct from the root.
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
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;
import resource.R;

public final class MdkPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    /**
     * The player widget is only located here; no player setup takes place in this binding.
     */
    @NonNull
    public final MdkPlayerWidgetView player;

    @NonNull
    public final ImageView thumbnail;

    private MdkPlayerBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout frame, @NonNull final ImageView image,
            @NonNull final View divider, @NonNull final MdkPlayerWidgetView player,
            @NonNull final ImageView thumbnail) {
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
        this.divider = divider;
        this.player = player;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MdkPlayerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.mdk_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdkPlayerBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Lookups run player_frame, image, divider, player, thumbnail. If image is absent, frame
        // was already found but id is R.id.image when the block exits, so the message names image.
        missingId:
        {
            id = R.id.player_frame;
            final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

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

            id = R.id.player;
            final MdkPlayerWidgetView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The five children are passed in the same order they were looked up, matching the
            // constructor's parameter list.
            return new MdkPlayerBinding((FrameLayout) rootView, frame, image, divider, player,
                    thumbnail);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
