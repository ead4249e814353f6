package app.binding5;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for a refreshable list layout with a toolbar.
 */

public final class RefreshListBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * This and recyclerView are two separate RecyclerViews, found by different ids.
     */
    public final RecyclerView listView;

    public final PlaceHolderView placeholderView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    private RefreshListBinding(LinearLayout rootView, RecyclerView listView, PlaceHolderView placeholderView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static RefreshListBinding bind(View rootView) {
        // The lookups run in declaration order, and id records the one that failed.
        int id = MainIds.refreshListViewId;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            id = MainIds.refreshListPlaceholderId;
            PlaceHolderView placeholderView = (PlaceHolderView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = MainIds.refreshListRecyclerId;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = MainIds.refreshListRefreshLayoutId;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        id = MainIds.toolbarId;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new RefreshListBinding((LinearLayout) rootView, listView, placeholderView, recyclerView, refreshLayout, toolbar);
                        }
                    }
                }
            }
        }
        // Only the view that failed first is reported; later children are never checked.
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
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching; attaching is done by hand only when attachToRoot is true.
        final View view = inflater.inflate(MainLayouts.refreshListLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return RefreshListBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
