/*
 * Binds the icon_row layout, a LinearLayout root with three image views and a label text. inflate
 * creates the tree and delegates to bind. bind resolves every child by id in a fixed order and
 * returns a binding whose container field is the root itself.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView firstIcon;
    public final TextView labelText;
    private final LinearLayout rootView;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    private IconRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.labelText = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * z decides whether the inflated row is appended to viewGroup; the inflater call itself never
     * attaches.
     */
    public static IconRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.icon_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run first_icon, second_icon, third_icon, then label_text, and i is reassigned before
     * each one. So the exception names the earliest missing id: if both second_icon and label_text
     * are missing, only second_icon is reported. The root cast comes before all lookups, so a
     * wrong root type throws ClassCastException first.
     */
    public static IconRowBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.first_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.second_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.third_icon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.label_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        return new IconRowBinding(linearLayout, linearLayout, imageView, imageView2, imageView3, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
