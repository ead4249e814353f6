/*
 * Binds the caption_text layout, whose root view is itself the only text view, so no child lookup
 * is needed.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.main.R;

import java.util.Objects;

public final class CaptionTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private CaptionTextBinding(TextView textView2, TextView textView3) {
        this.rootView = textView2;
        this.textView = textView3;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static CaptionTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.caption_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null view throws NullPointerException with the message rootView. A root that is not a
     * TextView fails the cast with ClassCastException. rootView and textView end up as the same
     * object.
     */
    public static CaptionTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView textView2 = (TextView) view;
        return new CaptionTextBinding(textView2, textView2);
    }
}
