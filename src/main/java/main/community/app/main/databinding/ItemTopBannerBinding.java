/*
 * Wraps an item_top_banner view whose root is itself a UserTopBannerView, with no child views to
 * look up.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import main.community.app.base_ui.widget.user_top.UserTopBannerView;
import main.community.app.main.R;

public final class ItemTopBannerBinding implements ViewBinding {
    public final UserTopBannerView a;

    public ItemTopBannerBinding(UserTopBannerView userTopBannerView) {
        this.a = userTopBannerView;
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A non-null view of
     * another class fails on the cast with ClassCastException instead.
     */
    public static ItemTopBannerBinding bind(View view) {
        if (view != null) {
            return new ItemTopBannerBinding((UserTopBannerView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemTopBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    /**
     * The view is inflated unattached and added to viewGroup only when z is true, so z true
     * requires a non-null viewGroup.
     */
    public static ItemTopBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_top_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
