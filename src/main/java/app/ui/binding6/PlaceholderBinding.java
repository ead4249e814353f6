/*
 * Wraps the placeholder layout, whose root is exposed as a plain View with no children looked up;
 * inflate builds it and bind only rejects null.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.Layouts;

import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for the {@code placeholder} layout.
 * <p>
 * Inflate with {@code PlaceholderBinding.inflate(...)} or bind an existing tree with
 * {@code PlaceholderBinding.bind(rootView)}.
 */
public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PlaceholderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; addView below attaches it when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(Layouts.placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No cast is made, so any non-null view of any type is accepted as the root.
        return new PlaceholderBinding(rootView);
    }
}
