/*
 * Binds a layout with a LinearLayout root holding a ScrollView and a text view, and keeps both as
 * public final fields. inflate builds the tree from a fixed layout resource and passes it to bind.
 * bind looks up the scroll view first and then the text, throwing on the first one missing, so
 * both fields of a returned binding are non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.user.boost.LayoutIds;
import app.user.boost.ViewIds;

public final class TextScrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView;

    private TextScrollBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back; the parent only provides layout
        // params.
        View root = inflater.inflate(LayoutIds.textScrollLayout, parent, false);
        // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The text is looked up from the root like the scroll view, not from inside the scroll
            // view.
            id = ViewIds.scrollText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new TextScrollBinding((LinearLayout) rootView, scrollView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
