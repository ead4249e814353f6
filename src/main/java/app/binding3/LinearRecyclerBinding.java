/*
 * Binds a LinearLayout that contains a RecyclerView, and CommentInputBinding uses it for its list
 * child. With only one required view, bind checks it directly instead of using a labeled block.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRecyclerBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout content;
    public final RecyclerView recyclerView;

    private LinearRecyclerBinding(LinearLayout root, LinearLayout content, RecyclerView recyclerView) {
        this.root = root;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearRecyclerBinding bind(View rootView) {
        // This single cast supplies both the root and content fields, so both point to the
        // argument view.
        LinearLayout content = (LinearLayout) rootView;
        int id = ViewIds.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // The message names recycler_view, which is the only ID this bind can report.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new LinearRecyclerBinding(content, content, recyclerView);
    }
}
