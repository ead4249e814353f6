/*
 * Binds a banner layout whose LinearLayout root holds a required TextView and a UserTopBannerView;
 * it offers only bind, so callers supply an already inflated view, as UserTopBinding does for its
 * included banner.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.user_top.UserTopBannerView;
import usertop.ViewIds;

public final class UserTopBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout bannerContainer;
    public final TextView bannerText;
    public final UserTopBannerView bannerView;

    private UserTopBannerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, UserTopBannerView userTopBannerView) {
        this.rootView = linearLayout;
        this.bannerContainer = linearLayout2;
        this.bannerText = textView;
        this.bannerView = userTopBannerView;
    }

    public static UserTopBannerBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout)view;
        int id = ViewIds.bannerText;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.bannerView;
            UserTopBannerView userTopBannerView = (UserTopBannerView)ViewBindings.findChildViewById(view, id);
            if (userTopBannerView != null) {
                // The root is passed twice, so rootView and bannerContainer refer to the same
                // LinearLayout.
                return new UserTopBannerBinding(linearLayout, linearLayout, textView, userTopBannerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
