/*
 * Gives typed access to the search_boards layout: a FrameLayout root holding the list recycler and
 * the placeholder view. inflate creates the tree and attaches it to the parent only on request.
 * The constructor then resolves both children by their ids once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;

/**
 * Binding of the board search tab (layout search_boards).
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final PlaceHolderView placeholder;

    private SearchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.recycler = rootView.findViewById(R.id.search_boards_recycler);
        this.placeholder = rootView.findViewById(R.id.search_boards_placeholder);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false uses it only for layout params. The addView call below does
        // the attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.search_boards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchBinding((FrameLayout) root);
    }
}
