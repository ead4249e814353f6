/*
 * Binds the title_text layout, whose only view is its TextView root, held in both fields.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.main.R;

import java.util.Objects;

public final class TitleTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private TitleTextBinding(TextView textView2, TextView textView3) {
        this.rootView = textView2;
        this.textView = textView3;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the view reaches viewGroup only through the explicit addView when
     * z is true.
     */
    public static TitleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.title_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null view throws NullPointerException with the message rootView. A root of another type
     * throws ClassCastException. Both fields then refer to the same TextView.
     */
    public static TitleTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView textView2 = (TextView) view;
        return new TitleTextBinding(textView2, textView2);
    }
}
