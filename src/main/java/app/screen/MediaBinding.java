/*
 * Binds a FrameLayout-rooted media layout with cover and icon images, top and bottom frames and a
 * MediaView. inflate builds it from BoardItemType.media and passes it to bind. bind looks the five
 * children up in order and throws a NullPointerException naming the first one missing.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.BoardItemType;
import app.resources.Id;

import is.mdk.app.base_ui.widget.media.MediaView;

public final class MediaBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final MediaView mediaView;

    /**
     * The constructor takes coverImage before iconImage, the reverse of the field declarations.
     * Both are ImageView, so swapping the arguments would compile and silently exchange the two
     * fields.
     */
    private MediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage, @NonNull ImageView iconImage,
                         @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MediaBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so a miss is reported precisely. For
        // example, when cover and icon are found but both frames are absent, only Id.topFrame is
        // named, because bottomFrame is never searched.
        int id = Id.coverImage;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = Id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = Id.topFrame;
                FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
                if (topFrame != null) {
                    id = Id.bottomFrame;
                    FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
                    if (bottomFrame != null) {
                        id = Id.mediaView;
                        MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
                        if (mediaView != null) {
                            // rootView must itself be a FrameLayout; none of the lookups checks
                            // the root's type before this cast.
                            return new MediaBinding((FrameLayout) rootView, coverImage, iconImage,
                                    topFrame, bottomFrame, mediaView);
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static MediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resId = BoardItemType.media;
        // Passing parent with attach set to false gives the root parent-derived layout params
        // while keeping the returned view the inflated root that bind expects.
        View root = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
