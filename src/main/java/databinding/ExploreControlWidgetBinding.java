/*
 * Binds the feed's sort and layout control, whose layout is merged into an existing widget.
 * inflate adds the layout's children straight into the parent, then bind searches that parent for
 * the four required views. The parent itself becomes the binding's root. bind stops with an error
 * naming the resource of the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.R;

/**
 * View binding for the feed's sort and layout control (explore_control_widget), merged into the
 * widget view.
 */
public final class ExploreControlWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** Opens the sort choice. */
    @NonNull
    public final View sortsButton;

    @NonNull
    public final ImageView sortsIcon;

    @NonNull
    public final TextView sortsButtonText;

    /** Switches between one and two columns. */
    @NonNull
    public final ImageView layoutButton;

    private ExploreControlWidgetBinding(@NonNull View rootView, @NonNull View sortsButton, @NonNull ImageView sortsIcon,
            @NonNull TextView sortsButtonText, @NonNull ImageView layoutButton) {
        this.rootView = rootView;
        this.sortsButton = sortsButton;
        this.sortsIcon = sortsIcon;
        this.sortsButtonText = sortsButtonText;
        this.layoutButton = layoutButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge: it can only be inflated into [parent], which becomes the root.
     */
    @NonNull
    public static ExploreControlWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is ignored: a merge layout has no root of its own, so it must be inflated
        // with attachToRoot true.
        inflater.inflate(R.layout.explore_control_widget, parent, true);
        return bind(parent);
    }

    @NonNull
    public static ExploreControlWidgetBinding bind(@NonNull View rootView) {
        // id always holds the id searched for last, so when a lookup fails the code after the
        // block knows which view was missing.
        int id;
        // Each null result breaks out of this labelled block and skips the return; the binding is
        // built only when all four views are found.
        missingId: {
            id = R.id.sorts_button;
            View sortsButton = ViewBindings.findChildViewById(rootView, id);
            if (sortsButton == null) {
                break missingId;
            }
            id = R.id.sorts_icon;
            ImageView sortsIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortsIcon == null) {
                break missingId;
            }
            id = R.id.sorts_button_text;
            TextView sortsButtonText = ViewBindings.findChildViewById(rootView, id);
            if (sortsButtonText == null) {
                break missingId;
            }
            id = R.id.layout_button;
            ImageView layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }
            return new ExploreControlWidgetBinding(rootView, sortsButton, sortsIcon, sortsButtonText, layoutButton);
        }
        // Example: if sorts_icon is absent, id still holds it, and the message gives that
        // resource's full package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
