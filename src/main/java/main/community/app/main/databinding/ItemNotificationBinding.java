/*
 * Gives typed access to item_notification, a LinearLayout row with three image views (iv_avatar,
 * iv_badge, iv_status) and one text view (tv_message). The root is passed to the constructor
 * twice, so a and b refer to the same LinearLayout. bind checks the children in order and both
 * inflate overloads end in it.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import main.community.app.main.R;

public final class ItemNotificationBinding implements ViewBinding {
    public final LinearLayout a;
    public final LinearLayout b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final TextView f;

    public ItemNotificationBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        this.a = linearLayout;
        this.b = linearLayout2;
        this.c = imageView;
        this.d = imageView2;
        this.e = imageView3;
        this.f = textView;
    }

    public static ItemNotificationBinding bind(View view) {
        // Unlike the other bindings' roots, this cast runs before any lookup. A root that is not a
        // LinearLayout throws ClassCastException even when every child is present.
        LinearLayout linearLayout = (LinearLayout) view;
        // Each id goes into i before its lookup, so the NullPointerException names the first
        // missing child. For example, if iv_badge is absent, the message names iv_badge and
        // iv_status and tv_message are not checked.
        int i = R.id.iv_avatar;
        ImageView imageView = (ImageView) Ra.a_2.j(view, R.id.iv_avatar);
        if (imageView != null) {
            i = R.id.iv_badge;
            ImageView imageView2 = (ImageView) Ra.a_2.j(view, R.id.iv_badge);
            if (imageView2 != null) {
                i = R.id.iv_status;
                ImageView imageView3 = (ImageView) Ra.a_2.j(view, R.id.iv_status);
                if (imageView3 != null) {
                    i = R.id.tv_message;
                    TextView textView = (TextView) Ra.a_2.j(view, R.id.tv_message);
                    if (textView != null) {
                        return new ItemNotificationBinding(linearLayout, linearLayout, imageView, imageView2, imageView3, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Delegates with a null parent and false, so nothing is attached.
     */
    public static ItemNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * Inflation never attaches by itself. With z true the view is then added to viewGroup, which
     * must not be null.
     */
    public static ItemNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_notification, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
