/*
 * Binds the user top screen layout, whose root is an AppBarSwipeRefreshLayout holding an app bar,
 * a collapsing toolbar, a coordinator, a list, a placeholder and an included banner. bind looks up
 * each required child in a fixed order, hands the banner subtree to UserTopBannerBinding.bind, and
 * builds the binding only when all of them are found. Both inflate overloads create the view from
 * a layout resource and route it through bind, so every binding passes the same checks.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout;
import is.mdk.app.base_ui.widget.user_top.TopCurrentUserView;
import app.usertop.StringIds;
import usertop.ViewIds;

public final class UserTopBinding implements ViewBinding {
    private final AppBarSwipeRefreshLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Nested binding for the banner subtree, created by UserTopBannerBinding.bind from the view
     * found under ViewIds.banner.
     */
    public final UserTopBannerBinding bannerBinding;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ImageView avatarImage;
    public final CoordinatorLayout coordinator;
    public final View contentView;
    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    public final AppBarSwipeRefreshLayout swipeRefresh;
    public final PlaceHolderView placeHolder;
    public final RecyclerView recyclerView;

    public final TopCurrentUserView currentUserView;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field declaration order, so bind must pass arguments
     * positionally as listed here, giving the root both first and as swipeRefreshLayout.
     */
    private UserTopBinding(AppBarSwipeRefreshLayout rootLayout, AppBarLayout appBar, UserTopBannerBinding userTopBannerBinding, ImageView imageView, View nestedScrollView, 
            CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, TopCurrentUserView topCurrentUserView,
            PlaceHolderView placeHolderView, RecyclerView recyclerView, AppBarSwipeRefreshLayout swipeRefreshLayout, TextView textView,
            Toolbar toolbar) {
        this.rootView = rootLayout;
        this.appBar = appBar;
        this.bannerBinding = userTopBannerBinding;

        this.avatarImage = imageView;
        this.contentView = nestedScrollView;
        this.coordinator = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.currentUserView = topCurrentUserView;
        this.placeHolder = placeHolderView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleText = textView;
        this.toolbar = toolbar;
    }

    public static UserTopBinding bind(View view) {
        // id is updated before each lookup so the final exception names the first missing child;
        // for example, if appBar, banner and avatarImage resolve but contentView does not, id
        // holds ViewIds.contentView.
        int id = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewIds.banner;
            View bannerView = ViewBindings.findChildViewById(view, id);
            if (bannerView != null) {
                // A missing child or a non-LinearLayout banner root fails inside
                // UserTopBannerBinding.bind, before any later lookup here runs.
                UserTopBannerBinding userTopBannerBinding = UserTopBannerBinding.bind(bannerView);

                id = ViewIds.avatarImage;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ViewIds.contentView;
                    // Kept as a plain View, so any view type under this id is accepted without a
                    // cast.
                    View nestedScrollView = ViewBindings.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = ViewIds.coordinator;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)ViewBindings.findChildViewById(view, id);
                        if (coordinatorLayout != null) {
                            id = ViewIds.collapsingToolbar;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)ViewBindings.findChildViewById(view, id);
                            if (collapsingToolbarLayout != null) {
                                id = ViewIds.currentUserView;
                                TopCurrentUserView topCurrentUserView = (TopCurrentUserView)ViewBindings.findChildViewById(view, id);
                                if (topCurrentUserView != null) {
                                    id = ViewIds.placeHolder;
                                    PlaceHolderView placeHolderView = (PlaceHolderView)ViewBindings.findChildViewById(view, id);
                                    if (placeHolderView != null) {
                                        id = ViewIds.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            // The root cast comes only after the recycler lookup
                                            // succeeds, so a root of the wrong type surfaces as
                                            // ClassCastException only when the earlier children
                                            // exist.
                                            AppBarSwipeRefreshLayout appBarSwipeRefreshLayout = (AppBarSwipeRefreshLayout)view;
                                            id = ViewIds.titleText;
                                            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds.toolbar;
                                                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    return new UserTopBinding(appBarSwipeRefreshLayout, appBarLayout, userTopBannerBinding, imageView, nestedScrollView, coordinatorLayout, collapsingToolbarLayout, topCurrentUserView, placeHolderView, recyclerView, appBarSwipeRefreshLayout, textView, toolbar);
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
        // Reached only when some lookup returned null; the message is built from the resource name
        // of the id assigned last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UserTopBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the inflated root gets no layout params from a parent
        // and stays detached.
        return UserTopBinding.inflate(layoutInflater, null, false);
    }

    public static UserTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Inflating against the parent with attachToRoot false takes its layout params without
        // adding the view; addView then attaches it only when bl is true, and bl true with a null
        // parent throws NullPointerException.
        View view = layoutInflater.inflate(StringIds.titleText, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return UserTopBinding.bind(view);
    }

    @Override
    public AppBarSwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
