/*
 * Binds a layout whose FrameLayout root holds one required message TextView; inflate builds the
 * view from a layout resource and defers to bind for the lookup and check.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.usertop.StringIds;
import usertop.ViewIds;

public final class SimpleTextBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView messageText;

    private SimpleTextBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.messageText = textView;
    }

    public static SimpleTextBinding bind(View view) {
        int id = ViewIds.messageText;
        // A null result means the child is missing, and control falls through to the exception
        // naming ViewIds.messageText.
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new SimpleTextBinding((FrameLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SimpleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // The parent is passed only to obtain layout params; the view is attached solely through
        // addView when bl is true.
        View view = layoutInflater.inflate(StringIds.errorText, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return SimpleTextBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
