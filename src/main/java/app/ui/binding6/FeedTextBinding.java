/*
 * Wraps a feed_text tree whose root is a FeedTextView; with no child lookups, bind only rejects
 * null and casts the root, and inflate hands the freshly inflated root to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.feed.view.FeedTextView;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code feed_text} layout.
 * <p>
 * Inflate with {@code FeedTextBinding.inflate(...)} or bind an existing tree with
 * {@code FeedTextBinding.bind(rootView)}.
 */
public final class FeedTextBinding implements ViewBinding {
    @NonNull
    private final FeedTextView rootView;

    private FeedTextBinding(@NonNull FeedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; the addView below attaches it only if attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(Layouts.feed_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedTextBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming rootView instead of yielding a binding
        // that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another view type throws ClassCastException.
        return new FeedTextBinding((FeedTextView) rootView);
    }
}
