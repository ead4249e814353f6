/*
 * Binds the leaderboard fragment layout to typed view fields. inflate creates the layout without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind looks up each
 * required child by resource id in a fixed order. The first lookup that returns null ends the
 * chain with a NullPointerException naming that id's resource, so a layout missing any one view
 * fails at bind time. The root view itself is cast to the swipe refresh layout and fills two
 * fields.
 */
package main.community.app.explore_impl.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.widget.AppBarSwipeRefreshLayout;
import main.community.app.base_ui.widget.user_top.TopCurrentUserView;
import main.community.app.base_ui.widget.user_top.UserTopBannerView;

import views.ViewLookup;

public final class FragmentLeaderboardBinding implements BindingRoot {
    public final AppBarLayout appBar;
    public final LinearLayout headerContainer;
    public final TopCurrentUserView currentUserView;
    public final View divider;
    public final PlaceHolderView placeholderView;
    public final RecyclerView recyclerView;
    /**
     * rootView and swipeRefresh hold the same object, because bind passes the root view for both
     * arguments.
     */
    public final AppBarSwipeRefreshLayout rootView;
    public final AppBarSwipeRefreshLayout swipeRefresh;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final UserTopBannerView topBannerView;

    /**
     * Arguments are stored exactly as given, in this parameter order; bind is the method that
     * supplies the found views.
     */
    public FragmentLeaderboardBinding(AppBarSwipeRefreshLayout appBarSwipeRefreshLayout, AppBarLayout appBarLayout, LinearLayout linearLayout, View view, TopCurrentUserView topCurrentUserView, RecyclerView recyclerView, AppBarSwipeRefreshLayout appBarSwipeRefreshLayout2, TextView textView, TextView textView2, UserTopBannerView userTopBannerView, PlaceHolderView placeHolderView, Toolbar toolbar) {
        this.rootView = appBarSwipeRefreshLayout;
        this.appBar = appBarLayout;
        this.headerContainer = linearLayout;
        this.divider = view;
        this.currentUserView = topCurrentUserView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = appBarSwipeRefreshLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.topBannerView = userTopBannerView;
        this.placeholderView = placeHolderView;
        this.toolbar = toolbar;
    }

    public static FragmentLeaderboardBinding bind(View view) {
        // id always holds the resource id of the lookup in progress, so the message at the end
        // names the view that was missing.
        int id = 2131361917;
        AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(view, 2131361917);
        if (appBarLayout != null) {
            id = 2131362380;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, 2131362380);
            if (linearLayout != null) {
                id = 2131362383;
                View divider = ViewLookup.findChildViewById(view, 2131362383);
                if (divider != null) {
                    id = 2131362384;
                    // The coordinator and the collapsing toolbar must exist but are not kept; they
                    // only take part in the check.
                    if (((CoordinatorLayout) ViewLookup.findChildViewById(view, 2131362384)) != null) {
                        id = 2131362385;
                        if (((CollapsingToolbarLayout) ViewLookup.findChildViewById(view, 2131362385)) != null) {
                            id = 2131362386;
                            TopCurrentUserView topCurrentUserView = (TopCurrentUserView) ViewLookup.findChildViewById(view, 2131362386);
                            if (topCurrentUserView != null) {
                                id = 2131362388;
                                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, 2131362388);
                                if (recyclerView != null) {
                                    // The root is cast rather than looked up, so the passed view
                                    // must itself be an AppBarSwipeRefreshLayout or a
                                    // ClassCastException is thrown.
                                    AppBarSwipeRefreshLayout appBarSwipeRefreshLayout = (AppBarSwipeRefreshLayout) view;
                                    id = 2131362390;
                                    TextView textView = (TextView) ViewLookup.findChildViewById(view, 2131362390);
                                    if (textView != null) {
                                        id = 2131362391;
                                        TextView textView2 = (TextView) ViewLookup.findChildViewById(view, 2131362391);
                                        if (textView2 != null) {
                                            id = 2131362392;
                                            UserTopBannerView userTopBannerView = (UserTopBannerView) ViewLookup.findChildViewById(view, 2131362392);
                                            if (userTopBannerView != null) {
                                                id = 2131362614;
                                                PlaceHolderView placeHolderView = (PlaceHolderView) ViewLookup.findChildViewById(view, 2131362614);
                                                if (placeHolderView != null) {
                                                    id = 2131362885;
                                                    Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(view, 2131362885);
                                                    if (toolbar != null) {
                                                        return new FragmentLeaderboardBinding(appBarSwipeRefreshLayout, appBarLayout, linearLayout, divider, topCurrentUserView, recyclerView, appBarSwipeRefreshLayout, textView, textView2, userTopBannerView, placeHolderView, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because addView is called on it. The
     * layout is always inflated unattached first, so bind runs on the new root either way.
     */
    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the inflater take layout parameters from it without
        // adding the view.
        View inflate = layoutInflater.inflate(2131558487, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
