/*
 * Binds the election screen's layout, inflated from fragment_election, to typed view references.
 * inflate builds the view tree, optionally adds it to a parent, and hands it to bind. bind looks
 * up each required child by id and builds the holder. The root view is a SwipeRefreshLayout and
 * fills both root and swipeRefreshLayout. When a child is not found, bind throws a
 * NullPointerException naming that child's resource.
 */
package main.community.app.board_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.board_impl.R;

import bindingutils.ViewBindings;

public final class FragmentElectionBinding implements ViewBinding {
    public final SwipeRefreshLayout root;

    public final AppCompatTextView textView;

    public final PlaceHolderView placeHolderView;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final ComposeView composeView;

    /**
     * This is the same object as root, because bind passes the cast root view for both fields.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentElectionBinding(SwipeRefreshLayout rootView, AppCompatTextView textView,
            PlaceHolderView placeHolderView, MaterialButton button, RecyclerView recyclerView,
            ComposeView composeView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = rootView;
        this.textView = textView;
        this.placeHolderView = placeHolderView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FragmentElectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so the parent only supplies layout params. It
     * is added by hand only when attachToParent is true, so parent is dereferenced only in that
     * case.
     */
    public static FragmentElectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_election, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentElectionBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before it runs, so when a lookup fails, id still names that
        // view as control leaves the labeled block. Example: if textView and placeHolderView are
        // found but button is not, id holds R.id.button and the exception names it.
        missingId: {
            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.placeHolderView;
                PlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
                if (placeHolderView != null) {
                    id = R.id.button;
                    MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.composeView;
                            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                            if (composeView != null) {
                                // The root is cast rather than looked up, so a root that is not a
                                // SwipeRefreshLayout throws ClassCastException here.
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

                                return new FragmentElectionBinding((SwipeRefreshLayout) rootView, textView, placeHolderView, button, recyclerView, composeView, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Control reaches this only after a lookup returned null, because the successful path
        // returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
