/*
 * Wraps the search_header layout, whose root element is itself the TextView, so the binding has no
 * child fields and getRoot() is the whole header. inflate creates the view and hands it to bind,
 * which can also bind a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

/**
 * View binding for the search_header layout: a title row whose root is the TextView itself.
 */
public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SearchHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View rootView) {
        // This check turns a null passed by callers that ignore the annotation into a
        // NullPointerException naming the argument, before the TextView cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SearchHeaderBinding((TextView) rootView);
    }
}
