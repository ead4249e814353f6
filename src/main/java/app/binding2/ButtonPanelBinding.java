/*
 * Binds a layout whose top view is a FrameLayout to typed fields for a message text, a button and
 * a placeholder. inflate creates the view tree and delegates to bind, which looks each child up by
 * id in that order. The first missing child causes a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

import res.LayoutIds;
import res.ResourceIds;

public final class ButtonPanelBinding implements ViewBinding {
    /**
     * Not looked up by id: bind casts rootView, so the layout's top view must be a FrameLayout or
     * the cast throws.
     */
    private final FrameLayout root;

    public final TextView message;

    public final Button button;

    public final PlaceHolderView placeHolder;

    private ButtonPanelBinding(final FrameLayout root, final TextView message, final Button button,
            final PlaceHolderView placeHolder) {
        this.root = root;
        this.message = message;
        this.button = button;
        this.placeHolder = placeHolder;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout's own top view. Attaching
        // happens below when requested, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonPanelBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = ResourceIds.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // This layout's placeholder uses its own id, buttonPlaceHolder, not the placeHolder id
            // used by other bindings here.
            id = ResourceIds.buttonPlaceHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            return new ButtonPanelBinding((FrameLayout) rootView, message, button, placeHolder);
        }
        // id holds the last id tried, which is the one whose lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
