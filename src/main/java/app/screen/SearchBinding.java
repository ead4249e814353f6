/*
 * Binds a ConstraintLayout-rooted search screen with a search layout, an edit text, a placeholder,
 * a results RecyclerView and an included toolbar. inflate builds it from BoardItemType.search and
 * passes it to bind. bind finds the children in order and wraps the toolbar subtree with
 * ToolbarBinding.bind. It throws a NullPointerException naming the first child it cannot find.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarBinding;
import app.resources.BoardItemType;
import app.resources.Id;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

public final class SearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under Id.searchEditText; the constructor receives it as editText.
     */
    @NonNull
    public final EditText addTagInputEt;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final PlaceHolderView placeHolder;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order.
     */
    private SearchBinding(@NonNull ConstraintLayout rootView,
                          @NonNull LinearLayout layout,
                          @NonNull EditText editText,
                          @NonNull PlaceHolderView placeHolder,
                          @NonNull RecyclerView recyclerView,
                          @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.layout = layout;
        this.addTagInputEt = editText;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw names the first missing view. For
        // example, a missing placeholder leaves id at Id.searchPlaceHolder, and the RecyclerView
        // is never searched. The IDs are search-prefixed except the toolbar, which uses the shared
        // Id.toolbar.
        int id = Id.searchLayout;
        LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = Id.searchEditText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = Id.searchPlaceHolder;
                PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
                if (placeholder != null) {
                    id = Id.searchRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = Id.toolbar;
                        // The toolbar is fetched as a plain View and handed to
                        // ToolbarBinding.bind, which resolves its children; the resulting binding
                        // is stored instead of the view.
                        View layout_action_bar = ViewBindings.findChildViewById(rootView, id);
                        if (layout_action_bar != null) {
                            ToolbarBinding actionBarBinding = ToolbarBinding.bind(layout_action_bar);
                            // rootView must itself be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            return new SearchBinding((ConstraintLayout) rootView, layout, editText, placeholder, recyclerView, actionBarBinding);
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resId = BoardItemType.search;
        View root = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
