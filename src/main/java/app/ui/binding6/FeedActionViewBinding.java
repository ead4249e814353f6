/*
 * Wraps a feed_action tree whose root is itself a FeedActionView, so there are no children to look
 * up and bind only checks and casts the root.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.feed.view.FeedActionView;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code feed_action} layout.
 * <p>
 * Inflate with {@code FeedActionViewBinding.inflate(...)} or bind an existing tree with
 * {@code FeedActionViewBinding.bind(rootView)}.
 */
public final class FeedActionViewBinding implements ViewBinding {
    @NonNull
    private final FeedActionView rootView;

    private FeedActionViewBinding(@NonNull FeedActionView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeedActionView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedActionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the view; the addView below does that
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(Layouts.feed_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedActionViewBinding bind(@NonNull View rootView) {
        // A null root would pass the cast below and be stored, so it is rejected here with a
        // message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        return new FeedActionViewBinding((FeedActionView) rootView);
    }
}
