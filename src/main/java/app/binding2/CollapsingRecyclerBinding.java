/*
 * Gives typed access to a layout with an AppBarSwipeRefreshLayout at the top, holding an app bar,
 * collapsing toolbar, recycler, placeholder and a nested header section. inflate produces the view
 * tree and passes its top view to bind. bind finds eleven children by id in a fixed order, wraps
 * the header in MainContentBinding, and returns an instance holding all results. The first child
 * not found ends binding with a NullPointerException naming its resource.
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

public final class CollapsingRecyclerBinding implements ViewBinding {
    /**
     * Same object as the swipeRefresh field; both come from casting rootView in bind.
     */
    private final AppBarSwipeRefreshLayout root;

    public final AppBarLayout appBar;

    public final ImageView image;

    public final View divider;

    public final CoordinatorLayout coordinator;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final PlaceHolderView placeHolder;

    public final RecyclerView recycler;

    public final AppBarSwipeRefreshLayout swipeRefresh;

    public final TextView title;

    public final Toolbar toolbar;

    /**
     * Nested binding built from the header child rather than the raw view.
     */
    public final MainContentBinding header;

    private CollapsingRecyclerBinding(final AppBarSwipeRefreshLayout root,
            final AppBarLayout appBar, final ImageView image, final View divider,
            final CoordinatorLayout coordinator, final CollapsingToolbarLayout collapsingToolbar,
            final PlaceHolderView placeHolder, final RecyclerView recycler,
            final AppBarSwipeRefreshLayout swipeRefresh, final TextView title, final Toolbar toolbar,
            final MainContentBinding header) {
        this.root = root;
        this.appBar = appBar;
        this.image = image;
        this.divider = divider;
        this.coordinator = coordinator;
        this.collapsingToolbar = collapsingToolbar;
        this.placeHolder = placeHolder;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.toolbar = toolbar;
        this.header = header;
    }

    @Override
    public AppBarSwipeRefreshLayout getRoot() {
        return root;
    }

    public static CollapsingRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CollapsingRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's top view rather than the
        // parent. Attaching is done by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.collapsingRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollapsingRecyclerBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Every step assigns id before its lookup, so a break leaves id naming the missing view.
        // If appBar, image and divider are found but coordinator is not, id is
        // ResourceIds.coordinator when the block is left.
        missingId: {
            id = ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Several ids here carry a collapsing prefix: image, divider, placeholder, recycler,
            // title and toolbar. appBar, coordinator and collapsingToolbar use the same
            // ResourceIds constants as AppBarDetailBinding.
            id = ResourceIds.collapsingImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.collapsingDivider;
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

            id = ResourceIds.collapsingPlaceHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = ResourceIds.collapsingRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The cast comes after seven successful lookups, so a missing child is reported before
            // a wrong root type is detected.
            AppBarSwipeRefreshLayout swipeRefresh = (AppBarSwipeRefreshLayout) rootView;

            id = ResourceIds.collapsingTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.collapsingInnerToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Reached only after the header child is found, so MainContentBinding.bind never
            // receives null.
            MainContentBinding headerBinding = MainContentBinding.bind(header);

            // rootView is cast a second time for root; both casts yield the same object.
            return new CollapsingRecyclerBinding((AppBarSwipeRefreshLayout) rootView, appBar, image, divider, coordinator, collapsingToolbar, placeHolder, recycler, swipeRefresh, title, toolbar, headerBinding);
        }
        // getResourceName throws Resources.NotFoundException instead of returning a name if id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
