/*
 * Binds the single_text layout, whose root is one TextView exposed both through getRoot and as
 * textView.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.main.R;

import java.util.Objects;

public final class SingleTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private SingleTextBinding(TextView textView2, TextView textView3) {
        this.rootView = textView2;
        this.textView = textView3;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static SingleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.single_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Null input throws NullPointerException with the message rootView before the cast. A root
     * that is not a TextView throws ClassCastException. No children are searched, so no required
     * view can be missing.
     */
    public static SingleTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView textView2 = (TextView) view;
        return new SingleTextBinding(textView2, textView2);
    }
}
