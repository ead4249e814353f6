/*
 * Binds one user-top list item. bind looks up the avatar, divider and three text views in order
 * and throws a NullPointerException naming the first one not found. It stores the found views with
 * the root cast to a FrameLayout. inflate inflates the item unattached, adds it to the given
 * parent only when asked, and then binds it.
 */
package main.community.app.explore_impl.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import main.community.app.base_ui.widget.user_top.RoundImageView;

import views.ViewLookup;

public final class ItemUserTopBinding implements BindingRoot {
    public final RoundImageView avatarView;
    public final TextView countView;
    public final View dividerView;
    public final TextView nameView;
    public final FrameLayout rootView;
    public final TextView subtitleView;

    /**
     * The three TextView arguments are stored in order as name, subtitle and count, so a call site
     * that swaps them mislabels the views without any error.
     */
    public ItemUserTopBinding(FrameLayout frameLayout, RoundImageView roundImageView, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.avatarView = roundImageView;
        this.dividerView = view;
        this.nameView = textView;
        this.subtitleView = textView2;
        this.countView = textView3;
    }

    public static ItemUserTopBinding bind(View view) {
        // id tracks the current lookup so the failure message names the missing view.
        int id = 2131362891;
        RoundImageView roundImageView = (RoundImageView) ViewLookup.findChildViewById(view, 2131362891);
        if (roundImageView != null) {
            id = 2131362892;
            View dividerView = ViewLookup.findChildViewById(view, 2131362892);
            if (dividerView != null) {
                id = 2131362893;
                TextView textView = (TextView) ViewLookup.findChildViewById(view, 2131362893);
                if (textView != null) {
                    id = 2131362894;
                    TextView textView2 = (TextView) ViewLookup.findChildViewById(view, 2131362894);
                    if (textView2 != null) {
                        id = 2131362896;
                        TextView textView3 = (TextView) ViewLookup.findChildViewById(view, 2131362896);
                        if (textView3 != null) {
                            return new ItemUserTopBinding((FrameLayout) view, roundImageView, dividerView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemUserTopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passing the parent while not attaching lets the root take layout parameters from it. True
     * also adds the view to viewGroup, which must then be non-null.
     */
    public static ItemUserTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558532, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
