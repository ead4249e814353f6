/*
 * Binds the screen layout to typed fields. bind checks ten required child IDs in a fixed order
 * inside nested null checks. It casts the root to AppBarSwipeRefreshLayout and hands the included
 * header view to SearchBarBinding.bind. The first missing ID ends the chain and is named in a
 * NullPointerException. inflate creates the layout detached from any parent, attaches it only on
 * request, and binds the result.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout;

import app.friends2.Ids;
import app.friends2.Layouts;

public final class ScreenBinding implements ViewBinding {

    public static ScreenBinding bind(View rootView) {
        // id is reassigned before every lookup, so on failure it holds the ID that was not found.
        // For example, if app_bar, place_holder and recycler_view resolve but image_view does not,
        // the message names image_view.
        int id = Ids.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = Ids.place_holder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder != null) {
                id = Ids.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The swipe-refresh layout is the root itself, not a child. The cast throws
                    // ClassCastException if the inflated root has another type, and friendsSwr
                    // ends up as the same object as root.
                    AppBarSwipeRefreshLayout swipeRefresh = (AppBarSwipeRefreshLayout) rootView;
                    id = Ids.image_view;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = Ids.content_view;
                        View contentView = ViewBindings.findChildViewById(rootView, id);
                        if (contentView != null) {
                            id = Ids.coordinator_layout;
                            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                            if (coordinatorLayout != null) {
                                id = Ids.collapsing_toolbar;
                                CollapsingToolbarLayout collapsingToolbar = ViewBindings
                                        .findChildViewById(rootView, id);
                                if (collapsingToolbar != null) {
                                    id = Ids.header_binding;
                                    View headerBinding = ViewBindings.findChildViewById(rootView, id);
                                    if (headerBinding != null) {
                                        // The header is bound as a nested binding right after its
                                        // container is found. If one of its own children is
                                        // missing, SearchBarBinding throws its own
                                        // NullPointerException before title_view and toolbar are
                                        // checked.
                                        SearchBarBinding headerBinding_ = SearchBarBinding.bind(
                                                headerBinding);
                                        id = Ids.title_view;
                                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                        if (titleView != null) {
                                            id = Ids.toolbar;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // rootView is cast again for root, which gives the
                                                // same instance as swipeRefresh.
                                                return new ScreenBinding(
                                                        (AppBarSwipeRefreshLayout) rootView,
                                                        appBar, placeHolder, recyclerView,
                                                        swipeRefresh, imageView, contentView,
                                                        coordinatorLayout, collapsingToolbar,
                                                        headerBinding_, titleView, toolbar);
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
        // This is reached only when a lookup returned null. getResourceName turns the numeric ID
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent. attachToParent must be false here, because addView on a null
        // parent would fail.
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root itself, not the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(Layouts.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private final AppBarSwipeRefreshLayout root;

    public final AppBarLayout appBar;

    public final PlaceHolderView placeHolder;

    /**
     * The field names differ from their IDs: friendsRv holds the recycler_view child, and
     * friendsSwr holds the root swipe-refresh layout.
     */
    public final RecyclerView friendsRv;

    public final AppBarSwipeRefreshLayout friendsSwr;

    public final ImageView imageView;

    public final View contentView;

    public final CoordinatorLayout coordinatorLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final SearchBarBinding headerBinding;

    public final TextView titleView;

    public final Toolbar toolbar;

    private ScreenBinding(AppBarSwipeRefreshLayout root, AppBarLayout appBar,
            PlaceHolderView placeHolder, RecyclerView recyclerView,
            AppBarSwipeRefreshLayout swipeRefresh, ImageView imageView, View contentView,
            CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar,
            SearchBarBinding headerBinding, TextView titleView, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.placeHolder = placeHolder;
        this.friendsRv = recyclerView;
        this.friendsSwr = swipeRefresh;
        this.imageView = imageView;
        this.contentView = contentView;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarSwipeRefreshLayout getRoot() {
        return root;
    }
}
