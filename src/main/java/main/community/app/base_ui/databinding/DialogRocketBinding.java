/*
 * Binds the dialog_rocket layout to typed view references. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up each required child by ID and either constructs
 * the binding or throws an exception that names the first missing ID. The binding keeps the root,
 * two compose views and two text views. The root must be a ConstraintLayout because bind casts it.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.base_ui.R;

public final class DialogRocketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView firstComposeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ComposeView secondComposeView;

    /**
     * The public final fields set here are the binding's whole state; nothing is looked up again
     * later.
     */
    public DialogRocketBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView firstComposeView,
            @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ComposeView secondComposeView) {
        this.rootView = rootView;
        this.firstComposeView = firstComposeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondComposeView = secondComposeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRocketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding the view. With true, inflate would return parent instead
        // of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.dialog_rocket, parent, false);
        // Attaching happens here instead. A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRocketBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // Any failed lookup breaks to the error code after this block. id is set before each
        // lookup, so after a break it still holds the ID that was not found. Only a run in which
        // every lookup succeeds reaches the return.
        missingId: {
            id = R.id.first_compose_view;
            ComposeView firstComposeView = ViewBindings.findChildViewById(rootView, id);
            if (firstComposeView == null) {
                break missingId;
            }

            // image_view, titleView and titleViewLayout must be present for bind to succeed, but
            // they are checked for presence only and are not kept as fields.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.second_compose_view;
            ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
            if (secondComposeView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView2 = ViewBindings.findChildViewById(rootView, id);
            if (titleView2 == null) {
                break missingId;
            }

            id = R.id.titleViewLayout;
            LinearLayout titleViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleViewLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogRocketBinding((ConstraintLayout) rootView, firstComposeView, titleView, subtitleView,
                    secondComposeView);
        }
        // getResourceName turns the numeric ID into a name of the form package:type/entry, so a
        // missing title_view is reported with a name ending in id/title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
