/*
 * Gives typed access to the event_banner layout: a ConstraintLayout root, two image views and two
 * text views. bind checks the children in a fixed order and throws on the first one absent, and
 * both inflate overloads end in bind.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.main.R;

public final class EventBannerBinding implements ViewBinding {
    /**
     * a is the root passed to the constructor and the value getRoot returns.
     */
    public final ConstraintLayout a;
    public final ImageView b;
    public final TextView c;
    public final ImageView d;
    public final TextView e;

    public EventBannerBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2) {
        this.a = constraintLayout;
        this.b = imageView;
        this.c = textView;
        this.d = imageView2;
        this.e = textView2;
    }

    /**
     * Each lookup first stores its id in i, so the NullPointerException names the first id whose
     * result is null. For example, with leftImage and titleText present but rightImage null, the
     * message names rightImage and subtitleText is never checked.
     */
    public static EventBannerBinding bind(View view) {
        int i = R.id.leftImage;
        ImageView imageView = (ImageView) Ra.a_2.j(view, R.id.leftImage);
        if (imageView != null) {
            i = R.id.titleText;
            TextView textView = (TextView) Ra.a_2.j(view, R.id.titleText);
            if (textView != null) {
                i = R.id.rightImage;
                ImageView imageView2 = (ImageView) Ra.a_2.j(view, R.id.rightImage);
                if (imageView2 != null) {
                    i = R.id.subtitleText;
                    TextView textView2 = (TextView) Ra.a_2.j(view, R.id.subtitleText);
                    if (textView2 != null) {
                        // The root cast comes only after all four children pass, so a root that is
                        // not a ConstraintLayout throws ClassCastException here.
                        return new EventBannerBinding((ConstraintLayout) view, imageView, textView, imageView2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and z false, so the returned root is not attached anywhere.
     */
    public static EventBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added to viewGroup by
     * hand only when z is true; z true with a null viewGroup therefore throws
     * NullPointerException.
     */
    public static EventBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.event_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
