/*
 * Wraps an already inflated view tree whose root is a LinearLayout and exposes its title text,
 * close button and action text as typed fields. The class has no inflate method, so callers pass a
 * built root to bind. bind looks each child up by id in a fixed order, and the private constructor
 * only stores the results, so every field is non-null once an instance exists.
 */
package app.board.layout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Holds the same object as the root, not a separate child; bind fills it by casting rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView actionText;

    private ActionBarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageButton closeButton, @NonNull LinearLayout container,
            @NonNull TextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.container = container;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the error path with id still
        // set to the id that was not found.
        missingId: {
            id = IdRes.actionTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = IdRes.closeButton;
                ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    // Throws ClassCastException if the root is not a LinearLayout, before the
                    // action text is searched.
                    LinearLayout container = (LinearLayout) rootView;
                    id = IdRes.actionText;
                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                    if (actionText != null) {
                        return new ActionBarBinding((LinearLayout) rootView, titleText, closeButton, container, actionText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
