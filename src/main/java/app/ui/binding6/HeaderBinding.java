/*
 * Wraps the header layout in a binding with one public field per child: a frame, two image views
 * and two text views under a ConstraintLayout root. inflate inflates without attaching, so the
 * parent only supplies layout params, then optionally adds the root and calls bind. bind fetches
 * the five children in a fixed order, header_frame first and text_bottom last. It throws a
 * NullPointerException naming the first id with no matching view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resource.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout postViewLinkPreviewContainer;

    @NonNull
    public final ImageView postViewLinkPreviewIv;

    @NonNull
    public final ImageView postViewLinkPreviewLinkIv;

    @NonNull
    public final TextView textTop;

    @NonNull
    public final TextView postViewTitleTv;

    /**
     * Arguments are stored by position: frame goes to postViewLinkPreviewContainer, imageLeft to
     * postViewLinkPreviewIv, imageRight to postViewLinkPreviewLinkIv and textBottom to
     * postViewTitleTv.
     */
    private HeaderBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout frame, @NonNull final ImageView imageLeft,
            @NonNull final ImageView imageRight, @NonNull final TextView textTop,
            @NonNull final TextView textBottom) {
        this.rootView = rootView;
        this.postViewLinkPreviewContainer = frame;
        this.postViewLinkPreviewIv = imageLeft;
        this.postViewLinkPreviewLinkIv = imageRight;
        this.textTop = textTop;
        this.postViewTitleTv = textBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.header, parent, false);
        // When attachToParent is true the root is added here, after inflation, so the returned
        // binding refers to the same view that is now inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.header_frame;
            final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.image_left;
            final ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            final ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.text_top;
            final TextView textTop = ViewBindings.findChildViewById(rootView, id);
            if (textTop == null) {
                break missingId;
            }

            id = R.id.text_bottom;
            final TextView textBottom = ViewBindings.findChildViewById(rootView, id);
            if (textBottom == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type fails
            // here with a ClassCastException after all lookups pass.
            return new HeaderBinding((ConstraintLayout) rootView, frame, imageLeft, imageRight,
                    textTop, textBottom);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
