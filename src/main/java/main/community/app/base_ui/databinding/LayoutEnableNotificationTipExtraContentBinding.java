/*
 * Binds the layout_enable_notification_tip_extra_content layout, whose root is a LinearLayout.
 * bind requires three AppCompatTextView children to be present, but the binding exposes only the
 * root. inflate builds the tree and passes the layout's own root to bind.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import main.community.app.base_ui.R;

public final class LayoutEnableNotificationTipExtraContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutEnableNotificationTipExtraContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEnableNotificationTipExtraContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEnableNotificationTipExtraContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the LinearLayout root that bind casts.
        // Attaching is done afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_enable_notification_tip_extra_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEnableNotificationTipExtraContentBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // tipTitleView, message1View and message2View are all checked for presence, and a missing
        // one throws with its resource name. None of them is stored as a field.
        missingId: {
            id = R.id.tipTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.message1View;
            AppCompatTextView message1View = ViewBindings.findChildViewById(rootView, id);
            if (message1View == null) {
                break missingId;
            }

            id = R.id.message2View;
            AppCompatTextView message2View = ViewBindings.findChildViewById(rootView, id);
            if (message2View == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException after the
            // presence checks pass.
            return new LayoutEnableNotificationTipExtraContentBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
