/*
 * Binds the layout_bottom_bar layout, whose views are inflated straight into a caller-supplied
 * parent. That parent then acts as the binding's root. bind finds five image buttons and one image
 * view inside that root, in a fixed order, and throws naming the first ID it cannot find. Because
 * the root is typed as plain View, bind accepts any container without a cast.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import main.community.app.base_ui.R;

public final class LayoutBottomBarBinding implements ViewBinding {
    /**
     * When created through inflate, this is the parent passed in, not a view taken from the layout
     * file.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final ImageButton fifthButton;

    public LayoutBottomBarBinding(@NonNull View rootView, @NonNull ImageButton firstButton,
            @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton, @NonNull ImageView iconView,
            @NonNull ImageButton fourthButton, @NonNull ImageButton fifthButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.iconView = iconView;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check enforces the @NonNull contract at runtime, so a null parent fails
        // here with "parent" as the message, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. bind is therefore
        // given parent and searches it for the child IDs.
        inflater.inflate(R.layout.layout_bottom_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutBottomBarBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // Lookups run in layout order from first_button to fifth_button. The first failure stops
        // the search, so at most one missing ID is reported per call.
        missingId: {
            id = R.id.first_button;
            ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.third_button;
            ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            ImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.fifth_button;
            ImageButton fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            // No cast is needed because rootView is stored as a plain View.
            return new LayoutBottomBarBinding(rootView, firstButton, secondButton, thirdButton, iconView, fourthButton,
                    fifthButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
