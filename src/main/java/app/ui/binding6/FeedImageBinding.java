/*
 * Wraps a feed_image tree whose root is a FeedImageView. bind casts the root once and stores that
 * one object twice, as the root returned by getRoot and as the public imageView, so both refer to
 * the same view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.feed.view.FeedImageView;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code feed_image} layout.
 * <p>
 * Inflate with {@code FeedImageBinding.inflate(...)} or bind an existing tree with
 * {@code FeedImageBinding.bind(rootView)}.
 */
public final class FeedImageBinding implements ViewBinding {
    @NonNull
    private final FeedImageView rootView;

    /**
     * Same object as rootView, set from the single cast in bind.
     */
    @NonNull
    public final FeedImageView imageView;

    private FeedImageBinding(@NonNull FeedImageView rootView, @NonNull FeedImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FeedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false: the view is added to parent only by the addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(Layouts.feed_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedImageBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FeedImageView imageView = (FeedImageView) rootView;
        return new FeedImageBinding(imageView, imageView);
    }
}
