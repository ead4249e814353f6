/*
 * Binds vote_list, whose root is itself the SwipeRefreshLayout: bind casts the root, and the
 * constructor looks up the toolbar, title, list, empty text and placeholder by id. inflate always
 * inflates with no parent and never attaches the view.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;

/**
 * Binding of the admin vote screen: a pull-to-refresh list under a toolbar with the board's name, an empty text and
 * a placeholder.
 */
public final class SwipeListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final SwipeRefreshLayout topCoinsSrl;

    public final Toolbar toolbar;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final TextView emptyTextView;

    public final PlaceHolderView placeholderView;

    private SwipeListBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // topCoinsSrl and the root are the same object, so either name reaches the refresh layout.
        this.topCoinsSrl = rootView;
        this.toolbar = rootView.findViewById(R.id.vote_toolbar);
        this.titleView = rootView.findViewById(R.id.vote_title);
        this.recyclerView = rootView.findViewById(R.id.vote_recycler);
        this.emptyTextView = rootView.findViewById(R.id.vote_empty);
        this.placeholderView = rootView.findViewById(R.id.vote_place_holder);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container; whoever adds it to
        // one must supply them.
        return bind(inflater.inflate(R.layout.vote_list, null, false));
    }

    public static SwipeListBinding bind(View rootView) {
        // A root that is not a SwipeRefreshLayout throws ClassCastException here.
        return new SwipeListBinding((SwipeRefreshLayout) rootView);
    }
}
