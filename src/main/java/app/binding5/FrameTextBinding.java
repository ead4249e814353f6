/*
 * Binds the frame_text layout, a FrameLayout root with one required message text view; the root
 * doubles as contentLayout.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout contentLayout;
    public final TextView messageText;
    private final FrameLayout rootView;

    private FrameTextBinding(FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView) {
        this.rootView = frameLayout;
        this.contentLayout = frameLayout2;
        this.messageText = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation and attachment are separate steps: the inflater never attaches, and addView runs
     * only when z is true.
     */
    public static FrameTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.frame_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With a single required child, the only possible missing-id message names message_text. A
     * root that is not a FrameLayout throws ClassCastException before the lookup.
     */
    public static FrameTextBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        int i = R.id.message_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new FrameTextBinding(frameLayout, frameLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
