package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for a list layout with a placeholder.
 */

public final class PlaceholderRecyclerBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView notificationsEmptyStateTv;

    public final PlaceHolderView placeholderView;

    public final RecyclerView notificationsRv;

    private PlaceholderRecyclerBinding(FrameLayout rootView, TextView titleText, PlaceHolderView placeholderView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.notificationsEmptyStateTv = titleText;
        this.placeholderView = placeholderView;
        this.notificationsRv = recyclerView;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static PlaceholderRecyclerBinding bind(View rootView) {
        // This layout uses its own ids, not the shared placeholder and recycler ids.
        int id = MainIds.placeholderRecyclerTitleId;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = MainIds.placeholderRecyclerPlaceholderId;
            PlaceHolderView placeholderView = (PlaceHolderView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = MainIds.placeholderRecyclerListId;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException.
                    return new PlaceholderRecyclerBinding((FrameLayout) rootView, titleText, placeholderView, recyclerView);
                }
            }
        }
        // The id points to the first of the three children that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static PlaceholderRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching so bind receives the FrameLayout root.
        final View view = inflater.inflate(MainLayouts.placeholderRecyclerLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return PlaceholderRecyclerBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
