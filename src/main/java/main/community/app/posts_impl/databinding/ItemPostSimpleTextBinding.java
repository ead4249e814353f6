/*
 * Wraps the item_post_simple_text layout, whose root is itself a MarkdownTextView, so that one
 * view is both the only field and the root. No child lookups occur; bind only checks for null and
 * casts.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.base_ui.util.markdown.MarkdownTextView;
import main.community.app.posts_impl.R;

public final class ItemPostSimpleTextBinding implements RootViewBinding {
    @NonNull
    public final MarkdownTextView text;

    public ItemPostSimpleTextBinding(@NonNull MarkdownTextView text) {
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return text;
    }

    @NonNull
    public static ItemPostSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the addView below is the only attach path, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_post_simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostSimpleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        MarkdownTextView text = (MarkdownTextView) rootView;

        return new ItemPostSimpleTextBinding(text);
    }
}
