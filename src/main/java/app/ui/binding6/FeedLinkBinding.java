/*
 * Wraps a feed_link tree whose root is a FeedLinkView and which exposes no child views; inflate
 * builds the tree and bind only validates and casts its root.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.feed.view.FeedLinkView;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code feed_link} layout.
 * <p>
 * Inflate with {@code FeedLinkBinding.inflate(...)} or bind an existing tree with
 * {@code FeedLinkBinding.bind(rootView)}.
 */
public final class FeedLinkBinding implements ViewBinding {
    @NonNull
    private final FeedLinkView rootView;

    private FeedLinkBinding(@NonNull FeedLinkView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeedLinkView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; parent is used for layout parameters, and addView
        // runs only when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(Layouts.feed_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedLinkBinding bind(@NonNull View rootView) {
        // A null root stops here with a message naming the argument, rather than becoming a
        // binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a FeedLinkView.
        return new FeedLinkBinding((FeedLinkView) rootView);
    }
}
