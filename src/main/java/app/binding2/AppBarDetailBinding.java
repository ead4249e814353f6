/*
 * Gives typed access to the views of one layout whose top view is an AppBarSwipeRefreshLayout.
 * Either inflate overload builds the view tree and hands its top view to bind, or a caller passes
 * an already inflated view straight to bind. bind finds each required child by resource id in a
 * fixed order and wraps three sections in their own binding classes. It returns an instance whose
 * public fields hold the results. A missing child stops binding with a NullPointerException that
 * names the first id not found; once built, the instance only holds references.
 */
package app.binding2;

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

import res.LayoutIds;
import res.ResourceIds;

public final class AppBarDetailBinding implements ViewBinding {
    /**
     * The layout's top view. It is the same object that the public swipeRefresh field exposes,
     * since both come from casting rootView.
     */
    private final AppBarSwipeRefreshLayout root;

    public final AppBarLayout appBar;

    public final AppBarSwipeRefreshLayout swipeRefresh;

    public final ImageView image;

    public final View divider;

    public final CoordinatorLayout coordinator;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Holds a nested binding built from the headerPanel child rather than the raw view, so that
     * section's own children are reached through this object. infoPanel and actionPanel follow the
     * same pattern.
     */
    public final DetailCardBinding headerPanel;

    public final InfoPanelBinding infoPanel;

    public final ButtonRowBinding actionPanel;

    public final PlaceHolderView placeHolder;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    public final TextView subtitle;

    private AppBarDetailBinding(final AppBarSwipeRefreshLayout root, final AppBarLayout appBar,
            final AppBarSwipeRefreshLayout swipeRefresh, final ImageView image, final View divider,
            final CoordinatorLayout coordinator, final CollapsingToolbarLayout collapsingToolbar,
            final DetailCardBinding headerPanel, final InfoPanelBinding infoPanel,
            final ButtonRowBinding actionPanel, final PlaceHolderView placeHolder,
            final RecyclerView recycler, final Toolbar toolbar, final TextView subtitle) {
        this.root = root;
        this.appBar = appBar;
        this.swipeRefresh = swipeRefresh;
        this.image = image;
        this.divider = divider;
        this.coordinator = coordinator;
        this.collapsingToolbar = collapsingToolbar;
        this.headerPanel = headerPanel;
        this.infoPanel = infoPanel;
        this.actionPanel = actionPanel;
        this.placeHolder = placeHolder;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    @Override
    public AppBarSwipeRefreshLayout getRoot() {
        return root;
    }

    public static AppBarDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated view gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static AppBarDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated view, and bind would search the wrong tree. Attaching is done by
        // hand afterwards, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.appBarDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppBarDetailBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Each step sets id before searching, so when a break leaves the block, id still names the
        // view that was not found. For example, if appBar is found but the image is not, id equals
        // ResourceIds.detailImage at the break and the message names that resource.
        missingId: {
            id = ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root is taken by cast rather than by id lookup, because findChildViewById
            // searches below rootView. A root of any other type fails here with
            // ClassCastException, not with the missing-view message.
            AppBarSwipeRefreshLayout swipeRefresh = (AppBarSwipeRefreshLayout) rootView;

            id = ResourceIds.detailImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.detailDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = ResourceIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ResourceIds.headerPanel;
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            // Reached only once the headerPanel child exists, so the nested binding class is never
            // handed null as its root.
            DetailCardBinding headerPanelBinding = DetailCardBinding.bind(headerPanel);

            id = ResourceIds.infoPanel;
            View infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }
            InfoPanelBinding infoPanelBinding = InfoPanelBinding.bind(infoPanel);

            id = ResourceIds.actionPanel;
            View actionPanel = ViewBindings.findChildViewById(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }
            ButtonRowBinding actionPanelBinding = ButtonRowBinding.bind(actionPanel);

            id = ResourceIds.placeHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = ResourceIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Reached only when all twelve id lookups succeeded. rootView is cast again for root,
            // which yields the same object as swipeRefresh.
            return new AppBarDetailBinding((AppBarSwipeRefreshLayout) rootView, appBar, swipeRefresh, image, divider, coordinator, collapsingToolbar, headerPanelBinding, infoPanelBinding, actionPanelBinding, placeHolder, recycler, toolbar, subtitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
