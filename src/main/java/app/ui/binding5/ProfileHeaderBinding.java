/*
 * Binds a profile header layout by looking up an avatar, a badge and three text views under a
 * FrameLayout root and keeping them in final fields. inflate creates the view from a layout
 * resource, optionally attaches it to a parent, and then hands it to bind, where all lookups and
 * checks happen.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import app.usertop.StringIds;
import usertop.ViewIds;

public final class ProfileHeaderBinding
implements ViewBinding {
    private final FrameLayout rootView;
    public final RoundImageView avatar;
    public final View badge;
    public final TextView detailText;
    public final TextView nameText;
    public final TextView subtitleText;

    /**
     * Takes the three text views in the order name, subtitle, detail, so bind must pass them in
     * that order.
     */
    private ProfileHeaderBinding(FrameLayout frameLayout, RoundImageView roundImageView, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.avatar = roundImageView;
        this.badge = view;
        this.nameText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }

    public static ProfileHeaderBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain stops it holds the id of the
        // first missing child; for example, a missing badge leaves ViewIds.badge in id for the
        // message below.
        int id = ViewIds.avatar;
        RoundImageView roundImageView = (RoundImageView)ViewBindings.findChildViewById(view, id);
        if (roundImageView != null) {
            id = ViewIds.badge;
            View badgeView = ViewBindings.findChildViewById(view, id);
            if (badgeView != null) {
                id = ViewIds.nameText;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ViewIds.subtitleText;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = ViewIds.detailText;
                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new ProfileHeaderBinding((FrameLayout)view, roundImageView, badgeView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; the root cast to FrameLayout runs only after
        // every child has been found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProfileHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Passing the parent with attachToRoot false lets the parent supply layout params without
        // adding the view; addView attaches it only when bl is true, and bl true with a null
        // parent throws NullPointerException.
        View view = layoutInflater.inflate(StringIds.subtitleText, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return ProfileHeaderBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
