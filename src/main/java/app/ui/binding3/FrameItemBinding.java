/*
 * View binding for a layout whose root is a single FrameLayout, with no child views bound. inflate
 * creates the layout and hands its root to bind, which only null-checks and casts it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import resources.LayoutIds;

public final class FrameItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new FrameItemBinding((FrameLayout) rootView);
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than the parent, so it can be
        // passed to bind. When attachToParent is true, a non-null parent is required.
        View root = inflater.inflate(LayoutIds.frameItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
