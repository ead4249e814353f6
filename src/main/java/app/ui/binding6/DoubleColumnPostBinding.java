/*
 * Holds the two child views of a double-column post tree, a divider and a DoubleColumnPostView,
 * under a FrameLayout root. inflate builds the tree and passes its root to bind, which looks the
 * children up by ID and throws if either is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.mdk.app.cf_posts.grid.DoubleColumnPostView;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code double_column_post} layout.
 * <p>
 * Inflate with {@code DoubleColumnPostBinding.inflate(...)} or bind an existing tree with
 * {@code DoubleColumnPostBinding.bind(rootView)}.
 */
public final class DoubleColumnPostBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final DoubleColumnPostView postView;

    private DoubleColumnPostBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull DoubleColumnPostView postView) {
        this.rootView = rootView;
        this.divider = divider;
        this.postView = postView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleColumnPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent give layout parameters without adding the
        // view; the view is added below only when attachToParent is true, which therefore needs a
        // non-null parent.
        View root = inflater.inflate(Layouts.double_column_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleColumnPostBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run divider first, then the post view; a break leaves id on the failing ID, so
        // if post_divider is found but double_column_post_view is not, the message names
        // double_column_post_view.
        missingId: {
            id = ViewIds.post_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.double_column_post_view;
            DoubleColumnPostView postView = ViewBindings.findChildViewById(rootView, id);
            if (postView == null) {
                break missingId;
            }

            return new DoubleColumnPostBinding((FrameLayout) rootView, divider, postView);
        }
        // getResourceName turns the numeric ID back into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
