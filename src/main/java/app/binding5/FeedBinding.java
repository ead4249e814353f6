package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for the feed layout.
 */

public final class FeedBinding implements ViewBinding {

    private final AppBarSwipeRefreshLayout rootView;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final PlaceHolderView placeholderView;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    private FeedBinding(AppBarSwipeRefreshLayout rootView, CardView cardView, ConstraintLayout contentLayout, TextView titleText, PlaceHolderView placeholderView, RecyclerView recyclerView, TextView subtitleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static FeedBinding bind(View rootView) {
        // The lookups run in this order, and id always holds the one being checked, so the error
        // message names the first missing child.
        int id = MainIds.cardViewId;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = MainIds.contentLayoutId;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = MainIds.titleTextId;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = MainIds.placeholderViewId;
                    PlaceHolderView placeholderView = (PlaceHolderView) ViewBindings.findChildViewById(rootView, id);
                    if (placeholderView != null) {
                        id = MainIds.recyclerViewId;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = MainIds.subtitleTextId;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = MainIds.toolbarId;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The root must be an AppBarSwipeRefreshLayout, or this cast
                                    // throws ClassCastException.
                                    return new FeedBinding((AppBarSwipeRefreshLayout) rootView, cardView, contentLayout, titleText, placeholderView, recyclerView, subtitleText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id here is that of the view that was not found. All earlier lookups succeeded.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create binding element from layout resource
     * @param inflater the inflater used for inflating layout resource
     * @return the newly created binding element instance
     */
    public static FeedBinding inflate(LayoutInflater inflater) {
        return FeedBinding.inflateAndAttach(inflater, null, false);
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static FeedBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching so that bind receives the layout root and not the parent.
        final View view = inflater.inflate(MainLayouts.feedLayout, parent, false);
        if (attachToRoot) {
            // When attachToRoot is true, parent must not be null.
            parent.addView(view);
        }
        return FeedBinding.bind(view);
    }

    @Override
    public AppBarSwipeRefreshLayout getRoot() {
        return rootView;
    }
}
