/*
 * Binds the markdown layout to its single MarkdownTextView child and keeps the ConstraintLayout
 * root for getRoot.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.mdk.app.base_ui.util.markdown.MarkdownTextView;
import resource.R;

public final class MarkdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MarkdownTextView markdownView;

    private MarkdownBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MarkdownTextView markdownView) {
        this.rootView = rootView;
        this.markdownView = markdownView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkdownBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.markdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child to find, bind skips the labeled block and throws inline. The
     * markdown_view lookup either yields a view or ends in a NullPointerException carrying that
     * id's resource name.
     */
    @NonNull
    public static MarkdownBinding bind(@NonNull final View rootView) {
        final int id = R.id.markdown_view;
        final MarkdownTextView markdownView = ViewBindings.findChildViewById(rootView, id);
        if (markdownView == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after the child is found, so a missing child is reported before a
        // wrong root type would be.
        return new MarkdownBinding((ConstraintLayout) rootView, markdownView);
    }
}
