/*
 * Binds a layout whose top view is a SwipeRefreshLayout to typed fields for a title, placeholder,
 * recycler and toolbar. inflate creates the tree and hands its top view to bind. bind looks up
 * those four children by id and casts the root last. A missing child raises a NullPointerException
 * naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

import res.LayoutIds;
import res.ResourceIds;

public final class SwipeListBinding implements ViewBinding {
    /**
     * Same object as swipeRefresh; both come from casting rootView.
     */
    private final SwipeRefreshLayout root;

    public final TextView title;

    public final PlaceHolderView placeHolder;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    private SwipeListBinding(final SwipeRefreshLayout root, final TextView title,
            final PlaceHolderView placeHolder, final RecyclerView recycler, final Toolbar toolbar,
            final SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.title = title;
        this.placeHolder = placeHolder;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the view is inflated detached and without parent-derived layout params.
     */
    public static SwipeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout's top view, not the parent. addView then
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.swipeList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeListBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.swipeTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // placeHolder, recycler and toolbar use the same ResourceIds constants as
            // AppBarDetailBinding, while the title has its own swipeTitle id.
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

            // The cast follows the four lookups, so a missing child is reported before a wrong
            // root type surfaces as ClassCastException.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new SwipeListBinding((SwipeRefreshLayout) rootView, title, placeHolder, recycler, toolbar, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
