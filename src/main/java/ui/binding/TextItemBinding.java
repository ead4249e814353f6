/*
 * Binds the text_item layout, whose root is itself a TextView. bind only checks and casts the
 * root, then stores it both as root and as textView. inflate creates the layout detached and adds
 * it to the parent only when asked.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import app.friends2.Layouts;

public final class TextItemBinding implements ViewBinding {

    public static TextItemBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a TextView.
        TextView textView = (TextView) rootView;
        return new TextItemBinding(textView, textView);
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layouts.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final TextView root;

    public final TextView textView;

    private TextItemBinding(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
