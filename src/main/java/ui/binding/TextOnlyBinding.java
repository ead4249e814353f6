/*
 * Binds the text_only layout, whose root view is the TextView itself. There are no child lookups,
 * and root and textView refer to the same object. inflate creates the view without attaching it,
 * then adds it to parent only if attachToParent is true.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import app.friends2.Layouts;

public final class TextOnlyBinding implements ViewBinding {

    public static TextOnlyBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other type fails here with ClassCastException.
        TextView textView = (TextView) rootView;
        return new TextOnlyBinding(textView, textView);
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layouts.text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final TextView root;

    public final TextView textView;

    private TextOnlyBinding(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
