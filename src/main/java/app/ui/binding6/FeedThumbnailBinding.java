/*
 * Wraps a feed_thumbnail tree whose root is a FeedImageView, the same view class FeedImageBinding
 * wraps for feed_image. bind casts the root once and stores it both as the root and as imageView.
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
 * Type-safe view binding for the {@code feed_thumbnail} layout.
 * <p>
 * Inflate with {@code FeedThumbnailBinding.inflate(...)} or bind an existing tree with
 * {@code FeedThumbnailBinding.bind(rootView)}.
 */
public final class FeedThumbnailBinding implements ViewBinding {
    @NonNull
    private final FeedImageView rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final FeedImageView imageView;

    private FeedThumbnailBinding(@NonNull FeedImageView rootView, @NonNull FeedImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FeedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters; attaching happens through addView only when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(Layouts.feed_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedThumbnailBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly, since a cast of null would succeed and be stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FeedImageView imageView = (FeedImageView) rootView;
        return new FeedThumbnailBinding(imageView, imageView);
    }
}
