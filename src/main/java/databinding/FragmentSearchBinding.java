/*
 * Typed view references for the search screen's user tab. inflate creates the search_boards layout
 * and adds it to the parent only when asked. The constructor finds the list and the placeholder by
 * their board ids.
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
 * Binding of the search screen's user tab: the same list-under-placeholder layout as the board
 * tab (search_boards).
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PlaceHolderView placeholderView;

    private FragmentSearchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.search_boards_recycler);
        this.placeholderView = rootView.findViewById(R.id.search_boards_placeholder);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout
        // parameters, while the flag below decides whether it is attached.
        View root = inflater.inflate(R.layout.search_boards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a FrameLayout for this cast.
        return new FragmentSearchBinding((FrameLayout) root);
    }
}
