/*
 * Binds the button_texts layout, whose root is a ConstraintLayout, to typed fields for one button
 * and two text views. Callers either use inflate, which creates the layout and hands it to bind,
 * or call bind on a view they already have. In both cases bind finds each child by id and builds
 * the object only when all three are present.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;

public final class ButtonTextsBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView firstText;
    public final TextView secondText;
    private final ConstraintLayout rootView;

    private ButtonTextsBinding(ConstraintLayout constraintLayout, Button button, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, so the parent supplies only layout parameters. The view is
     * then added by hand only when z is true. With z true and a null parent, addView throws a
     * NullPointerException.
     */
    public static ButtonTextsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.button_texts, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i always holds the id of the lookup in progress, so the exception names the first missing
     * id. For example, if the button is absent it reports main_button, even if both texts exist.
     * The root is cast only after all three lookups succeed.
     */
    public static ButtonTextsBinding bind(View view) {
        int i = R.id.main_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.first_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.second_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new ButtonTextsBinding((ConstraintLayout) view, button, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
