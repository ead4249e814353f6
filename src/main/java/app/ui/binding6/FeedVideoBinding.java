/*
 * Wraps a feed_video tree whose root is itself a FeedVideoView, with no child views to find;
 * inflate builds the tree and bind validates and casts its root.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.feed.view.FeedVideoView;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code feed_video} layout.
 * <p>
 * Inflate with {@code FeedVideoBinding.inflate(...)} or bind an existing tree with
 * {@code FeedVideoBinding.bind(rootView)}.
 */
public final class FeedVideoBinding implements ViewBinding {
    @NonNull
    private final FeedVideoView rootView;

    private FeedVideoBinding(@NonNull FeedVideoView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeedVideoView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout parameters; addView attaches the root only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(Layouts.feed_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedVideoBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming rootView; the cast below would otherwise let null
        // through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a FeedVideoView throws ClassCastException.
        return new FeedVideoBinding((FeedVideoView) rootView);
    }
}
