/*
 * Wraps a feed_animated_image tree whose root is a FeedAnimatedImageView with no looked-up
 * children, so bind reduces to a null check and a cast of the root.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.feed.view.FeedAnimatedImageView;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code feed_animated_image} layout.
 * <p>
 * Inflate with {@code FeedAnimatedImageBinding.inflate(...)} or bind an existing tree with
 * {@code FeedAnimatedImageBinding.bind(rootView)}.
 */
public final class FeedAnimatedImageBinding implements ViewBinding {
    @NonNull
    private final FeedAnimatedImageView rootView;

    private FeedAnimatedImageBinding(@NonNull FeedAnimatedImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeedAnimatedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedAnimatedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view joins parent through addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(Layouts.feed_animated_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedAnimatedImageBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored; the message
        // names the offending argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a FeedAnimatedImageView throws ClassCastException.
        return new FeedAnimatedImageBinding((FeedAnimatedImageView) rootView);
    }
}
