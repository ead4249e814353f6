/*
 * Gives typed access to item_notification_following: a LinearLayout root with a RoundImageView, a
 * TextView and a FlexboxLayout. bind casts the root first, then requires the three children in
 * order, and both inflate overloads end in bind.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.main.R;

public final class ItemNotificationFollowingBinding implements ViewBinding {
    public final LinearLayout a;
    public final RoundImageView b;
    public final TextView c;
    public final FlexboxLayout d;

    public ItemNotificationFollowingBinding(LinearLayout linearLayout, RoundImageView roundImageView, TextView textView, FlexboxLayout flexboxLayout) {
        this.a = linearLayout;
        this.b = roundImageView;
        this.c = textView;
        this.d = flexboxLayout;
    }

    public static ItemNotificationFollowingBinding bind(View view) {
        // The root cast runs before the child checks, so a wrong root type fails with
        // ClassCastException rather than with the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        // avatarView, nameText and tagsLayout are checked in that order. For example, a layout
        // lacking nameText throws a NullPointerException naming nameText, and tagsLayout is not
        // checked.
        int i = R.id.avatarView;
        RoundImageView roundImageView = (RoundImageView) Ra.a_2.j(view, R.id.avatarView);
        if (roundImageView != null) {
            i = R.id.nameText;
            TextView textView = (TextView) Ra.a_2.j(view, R.id.nameText);
            if (textView != null) {
                i = R.id.tagsLayout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) Ra.a_2.j(view, R.id.tagsLayout);
                if (flexboxLayout != null) {
                    return new ItemNotificationFollowingBinding(linearLayout, roundImageView, textView, flexboxLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the returned root is unattached.
     */
    public static ItemNotificationFollowingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when z is true; z true with
     * a null viewGroup throws NullPointerException.
     */
    public static ItemNotificationFollowingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_notification_following, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
