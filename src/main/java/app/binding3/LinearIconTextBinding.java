/*
 * Binds a LinearLayout that holds an icon and a label. CommentInputBinding uses it to wrap its
 * reply row, and bind takes the existing view rather than inflating one.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearIconTextBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * This is the same object as root, because both are set from the single cast in bind.
     */
    public final LinearLayout content;
    public final ImageView iconImage;
    public final TextView labelText;

    private LinearIconTextBinding(LinearLayout root, LinearLayout content, ImageView iconImage, TextView labelText) {
        this.root = root;
        this.content = content;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearIconTextBinding bind(View rootView) {
        // The cast runs before any lookup, so an argument that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        LinearLayout content = (LinearLayout) rootView;
        int id;
        missingId: {
            id = ViewIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // content is passed twice because the root view is itself the content layout.
            return new LinearIconTextBinding(content, content, iconImage, labelText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
