/*
 * Binds the constraint_text layout: a ConstraintLayout root holding one required message text
 * view. The root is exposed both through getRoot and as contentLayout.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final TextView messageText;
    private final ConstraintLayout rootView;

    private ConstraintTextBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.messageText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed only for layout parameters; the new view joins the parent only when z
     * is true.
     */
    public static ConstraintTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.constraint_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The cast comes first, so a root of another type throws ClassCastException before the lookup.
     * When message_text is missing, the NullPointerException names that id. contentLayout and
     * rootView receive the same instance.
     */
    public static ConstraintTextBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.message_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new ConstraintTextBinding(constraintLayout, constraintLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
