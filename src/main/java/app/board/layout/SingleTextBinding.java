/*
 * Inflates or wraps a layout whose ConstraintLayout root holds one message text view, and exposes
 * both. With only one child to check, bind uses a single null test instead of a labeled block and
 * throws naming the missing id.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * content and the root are the same object, set from one cast in bind.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView messageText;

    private SingleTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.content = content;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation, with parent used for layout params; addView on a null parent would
        // throw when attachToParent is true.
        View root = inflater.inflate(LayoutRes.singleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root of another type throws ClassCastException before the
        // message lookup.
        ConstraintLayout content = (ConstraintLayout) rootView;
        int id = IdRes.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SingleTextBinding((ConstraintLayout) rootView, content, messageText);
    }
}
