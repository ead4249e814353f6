/*
 * Binds the leaderboard header layout and keeps only its LinearLayout root. bind still requires
 * two children, looked up by the same ids the leaderboard fragment binding stores as titleView and
 * topBannerView, and throws a NullPointerException naming the first missing one. inflate inflates
 * unattached, attaches on request and binds.
 */
package main.community.app.explore_impl.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import main.community.app.base_ui.widget.user_top.UserTopBannerView;

import views.ViewLookup;

public final class LayoutLeaderboardHeaderBinding implements BindingRoot {
    public final LinearLayout rootView;

    public LayoutLeaderboardHeaderBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutLeaderboardHeaderBinding bind(View view) {
        // The cast happens before the checks, so a root of another type fails with a
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = 2131362390;
        if (((TextView) ViewLookup.findChildViewById(view, 2131362390)) != null) {
            id = 2131362392;
            if (((UserTopBannerView) ViewLookup.findChildViewById(view, 2131362392)) != null) {
                return new LayoutLeaderboardHeaderBinding(linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLeaderboardHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it.
     */
    public static LayoutLeaderboardHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558551, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
