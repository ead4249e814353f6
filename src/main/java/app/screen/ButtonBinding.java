/*
 * Holds typed references into a LinearLayout-rooted view tree whose root also serves as the
 * button's container. The static bind looks up one required SpaceButton beneath the supplied root.
 * It then either builds the binding or throws a NullPointerException naming the missing view's
 * resource.
 */
package app.screen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;

import is.mdk.app.base_ui.widget.SpaceButton;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SpaceButton button;

    @NonNull
    public final LinearLayout container;

    private ButtonBinding(@NonNull LinearLayout rootView, @NonNull SpaceButton button, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        int id = Id.button;
        SpaceButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // rootView must be a LinearLayout or this cast throws ClassCastException; the same
            // object is stored as both root and container.
            LinearLayout container = (LinearLayout) rootView;
            return new ButtonBinding(container, button, container);
        } else {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }
}
