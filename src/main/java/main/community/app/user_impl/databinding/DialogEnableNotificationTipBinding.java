/*
 * Binds the views of the dialog_enable_notification_tip layout to typed fields. bind looks up the
 * required children one by one under the given root and keeps the id being searched in a local. On
 * the first missing child it throws NullPointerException naming that id's resource. On success it
 * casts the root to NestedScrollView and passes all views to the constructor. The inflate
 * overloads inflate the layout and delegate to bind, and getRoot returns the stored root.
 */
package main.community.app.user_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import Ra.ViewBindings;

import main.community.app.user_impl.R;

public final class DialogEnableNotificationTipBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final TextView messageText;
    public final MaterialButton primaryButton;
    public final TextView detailText;
    public final TextView titleText;
    public final MaterialButton secondaryButton;
    public final NestedScrollView rootView;

    public DialogEnableNotificationTipBinding(NestedScrollView rootView, FrameLayout frameLayout, ImageView iconView, TextView titleText, TextView messageText, TextView detailText, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Lookup order matters for the error message: it names the first missing view in this
     * sequence, not every missing one.
     */
    public static DialogEnableNotificationTipBinding bind(View view) {
        String resourceName;
        int i = 2131362187;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362187);
        if (frameLayout != null) {
            i = 2131362188;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362188);
            if (iconView != null) {
                i = 2131362192;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362192);
                if (titleText != null) {
                    i = 2131362193;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131362193);
                    if (messageText != null) {
                        i = 2131362194;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(view, 2131362194);
                        if (detailText != null) {
                            i = 2131362553;
                            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362553);
                            if (primaryButton != null) {
                                i = 2131362554;
                                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362554);
                                if (secondaryButton != null) {
                                    // The cast assumes the layout's top element is a
                                    // NestedScrollView; any other root type fails here with
                                    // ClassCastException rather than with the missing-view error.
                                    return new DialogEnableNotificationTipBinding((NestedScrollView) view, frameLayout, iconView, titleText, messageText, detailText, primaryButton, secondaryButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and i still holds that lookup's id.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogEnableNotificationTipBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @Override // M3.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogEnableNotificationTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching and then added by hand when asked, so
        // bind always receives the inflated root itself. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.dialog_enable_notification_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
