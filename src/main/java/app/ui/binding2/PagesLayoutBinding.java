/*
 * Binds a page layout whose root is an AppBarSwipeRefreshLayout holding an app bar, a collapsing
 * toolbar, two RecyclerViews, frames, a placeholder, a pager indicator and two included
 * sub-layouts. inflate builds the tree and delegates to bind. bind looks up each required view in
 * turn and throws on the first one missing. The two included sub-layouts are located by id and
 * then passed to their own binding classes' bind methods, so this binding holds nested binding
 * objects instead of raw views for them. All fields of a returned binding are non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.binding4.ConstraintImageTextBinding;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout;

import app.user.boost.LayoutIds;
import app.user.boost.ViewIds;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagesLayoutBinding implements ViewBinding {
    @NonNull
    private final AppBarSwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * A nested binding, built by passing the included header view to
     * ConstraintImageTextBinding.bind, not a view.
     */
    @NonNull
    public final ConstraintImageTextBinding includedHeader;

    /**
     * A nested binding built by ButtonTextBinding.bind from the included footer view, so its seven
     * views are checked as part of this bind.
     */
    @NonNull
    public final ButtonTextBinding includedFooter;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final PlaceHolderView placeHolder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondaryRecycler;

    /**
     * The same object as the root returned by getRoot; bind casts the root view itself rather than
     * looking up a child.
     */
    @NonNull
    public final AppBarSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from both field order and lookup order in bind, so any change must
     * keep the call in bind matched argument by argument.
     */
    private PagesLayoutBinding(@NonNull AppBarSwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull FrameLayout bottomFrame, @NonNull ConstraintImageTextBinding includedHeader,
            @NonNull RecyclerView secondaryRecycler, @NonNull FrameLayout contentFrame,
            @NonNull ButtonTextBinding includedFooter, @NonNull ScrollingPagerIndicator pagerIndicator,
            @NonNull ImageView imageView, @NonNull View divider, @NonNull CoordinatorLayout coordinator,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull PlaceHolderView placeHolder,
            @NonNull RecyclerView recyclerView, @NonNull AppBarSwipeRefreshLayout swipeRefresh,
            @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomFrame = bottomFrame;
        this.includedHeader = includedHeader;
        this.secondaryRecycler = secondaryRecycler;
        this.contentFrame = contentFrame;
        this.includedFooter = includedFooter;
        this.pagerIndicator = pagerIndicator;
        this.imageView = imageView;
        this.divider = divider;
        this.coordinator = coordinator;
        this.collapsingToolbar = collapsingToolbar;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the inflated root carries no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back; the parent, when given, still
        // provides layout params.
        View root = inflater.inflate(LayoutIds.pagesLayout, parent, false);
        // Precondition: attaching requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagesLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the throw at the end names the view that was
        // missing.
        int id;
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = ViewIds.pagerIndicator;
            ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = ViewIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ViewIds.placeHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as swipeRefresh, and the cast throws
            // ClassCastException right away if the root has another type, before the remaining
            // lookups run.
            AppBarSwipeRefreshLayout swipeRefresh = (AppBarSwipeRefreshLayout) rootView;

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIds.includedHeader;
            // Only the include's root view is found here; the views inside it are checked by the
            // nested bind on the next step.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // If a view inside the header is missing, the nested bind throws its own
            // NullPointerException naming that inner id, before secondaryRecycler is even looked
            // up.
            ConstraintImageTextBinding headerBinding = ConstraintImageTextBinding.bind(includedHeader);

            id = ViewIds.secondaryRecycler;
            RecyclerView secondaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRecycler == null) {
                break missingId;
            }

            id = ViewIds.includedFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            // As with the header, a missing view inside the footer raises the footer binding's
            // exception rather than the one below.
            ButtonTextBinding footerBinding = ButtonTextBinding.bind(includedFooter);

            // The root is cast again for rootView; both rootView and swipeRefresh end up as this
            // same object.
            return new PagesLayoutBinding((AppBarSwipeRefreshLayout) rootView, appBar, bottomFrame, headerBinding, secondaryRecycler, contentFrame, footerBinding, pagerIndicator, imageView, divider, coordinator, collapsingToolbar, placeHolder, recyclerView, swipeRefresh, titleText, toolbar);
        }
        // Example: if every view through the toolbar is found but contentFrame is missing, id
        // equals ViewIds.contentFrame here and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
