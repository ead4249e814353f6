package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for a list layout with a placeholder and a toolbar.
 */

public final class PlaceholderListBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final PlaceHolderView placeholderView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private PlaceholderListBinding(ConstraintLayout rootView, TextView titleText, PlaceHolderView placeholderView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static PlaceholderListBinding bind(View rootView) {
        // Uses a title id of its own, but shares the placeholder, recycler and toolbar ids with
        // other layouts.
        int id = MainIds.placeholderListTitleId;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = MainIds.placeholderViewId;
            PlaceHolderView placeholderView = (PlaceHolderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = MainIds.recyclerViewId;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = MainIds.toolbarId;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new PlaceholderListBinding((ConstraintLayout) rootView, titleText, placeholderView, recyclerView, toolbar);
                    }
                }
            }
        }
        // The message names the first view that was not found, following the lookup order above.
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
    public static PlaceholderListBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching; adding the view to the parent happens only on request below.
        final View view = inflater.inflate(MainLayouts.placeholderListLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return PlaceholderListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
