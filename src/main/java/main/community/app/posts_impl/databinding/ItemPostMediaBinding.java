/*
 * Binds the item_post_media layout: inflation produces a FrameLayout root, and bind looks up the
 * image, overlay and player children by id and keeps them as final fields. Both inflate overloads
 * end in bind. A layout lacking any of the three ids therefore fails at once with an exception
 * instead of yielding a binding with a null view.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import bindingutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.videoplayer.widget.MdkPlayerWidgetView;
import main.community.app.posts_impl.R;

public final class ItemPostMediaBinding implements RootViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View overlay;

    @NonNull
    public final MdkPlayerWidgetView player;

    public ItemPostMediaBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView image,
            @NonNull View overlay,
            @NonNull MdkPlayerWidgetView player) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
        this.player = player;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout parameters can be resolved; the false
        // argument keeps the view detached, so attaching happens only through the explicit addView
        // below. In the one-argument overload parent is null, and the root's layout_ attributes
        // have no parent to resolve against.
        View root = inflater.inflate(R.layout.item_post_media, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostMediaBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.media_image;
            ImageView image = ChildViews.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ChildViews.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.player;
            MdkPlayerWidgetView player = ChildViews.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; any other root type throws
            // ClassCastException here, after all three lookups have succeeded.
            return new ItemPostMediaBinding((FrameLayout) rootView, image, overlay, player);
        }
        // Reached only through a break, with id still holding the first missing id. For example,
        // if media_image is found but overlay is not, the message carries overlay's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
