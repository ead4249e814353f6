package app.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups of the app's layout bindings.
 */
public final class BindingViews {
    private BindingViews() {
    }

    /**
     * The view with the given id below root (root itself excluded), or null.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
