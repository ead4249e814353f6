/*
 * Binds a ConstraintLayout-rooted form holding a submit button, an icon, a hint text and two
 * TextFieldBoxLayout/ExtendedEditText pairs for email and password. inflate creates the view tree
 * from the BoardItemType.form layout, optionally adds it to a parent, then hands it to bind. bind
 * looks up every required child in a fixed order and constructs the binding only once all seven
 * are found. A missing child ends the lookup with a NullPointerException naming that child.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.BoardItemType;
import app.resources.Id;

import is.mdk.app.base_ui.widget.TextFieldBoxLayout;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final TextFieldBoxLayout emailLayout;

    @NonNull
    public final ExtendedEditText emailInput;

    @NonNull
    public final TextFieldBoxLayout passwordLayout;

    @NonNull
    public final ExtendedEditText passwordInput;

    private FormBinding(@NonNull ConstraintLayout rootView,
                          @NonNull Button submitButton,
                          @NonNull ImageView icon,
                          @NonNull AppCompatTextView hintText,
                          @NonNull TextFieldBoxLayout emailLayout,
                          @NonNull ExtendedEditText emailInput,
                          @NonNull TextFieldBoxLayout passwordLayout,
                          @NonNull ExtendedEditText passwordInput) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.icon = icon;
        this.hintText = hintText;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the ID of the first missing view; the nested checks mean later views are never searched
        // after a miss. Example: if Id.icon is absent, control skips to the throw with id equal to
        // Id.icon, and the message names that resource.
        int id = Id.submitButton;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = Id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = Id.hintText;
                AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
                if (hintText != null) {
                    id = Id.emailLayout;
                    TextFieldBoxLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emailLayout != null) {
                        id = Id.emailInput;
                        ExtendedEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                        if (emailInput != null) {
                            id = Id.passwordLayout;
                            TextFieldBoxLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                            if (passwordLayout != null) {
                                id = Id.passwordInput;
                                ExtendedEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                if (passwordInput != null) {
                                    // The root is cast, not looked up, so bind requires rootView
                                    // itself to be a ConstraintLayout.
                                    return new FormBinding((ConstraintLayout) rootView, submitButton, icon, hintText,
                                            emailLayout, emailInput, passwordLayout, passwordInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its
        // resource name for the message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        int resId = BoardItemType.form;
        // Inflating with attachToParent fixed to false lets the parent supply layout params
        // without attaching. Attaching then happens explicitly below, so bind receives the
        // inflated root and not the parent.
        View view = inflate.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
