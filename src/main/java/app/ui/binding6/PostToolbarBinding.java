/*
 * Holds the views of a toolbar tree with a ConstraintLayout root: six ImageButtons, each paired
 * with a TextView label, plus the root exposed a second time as contentLayout. inflate builds the
 * tree and passes its root to bind, which looks up buttons and labels alternately by ID and throws
 * a NullPointerException naming the first ID not found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code post_toolbar} layout.
 * <p>
 * Inflate with {@code PostToolbarBinding.inflate(...)} or bind an existing tree with
 * {@code PostToolbarBinding.bind(rootView)}.
 */
public final class PostToolbarBinding implements ViewBinding {
    /**
     * The same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton firstButton;

    /**
     * Not a separate child: bind sets it to the root view, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final ImageButton fifthButton;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final ImageButton sixthButton;

    @NonNull
    public final TextView sixthLabel;

    /**
     * Arguments follow the lookup order in bind, button then label for each of the six positions,
     * with contentLayout after the first button.
     */
    private PostToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstButton,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView firstLabel,
            @NonNull ImageButton secondButton, @NonNull TextView secondLabel,
            @NonNull ImageButton thirdButton, @NonNull TextView thirdLabel,
            @NonNull ImageButton fourthButton, @NonNull TextView fourthLabel,
            @NonNull ImageButton fifthButton, @NonNull TextView fifthLabel,
            @NonNull ImageButton sixthButton, @NonNull TextView sixthLabel) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondButton = secondButton;
        this.secondLabel = secondLabel;
        this.thirdButton = thirdButton;
        this.thirdLabel = thirdLabel;
        this.fourthButton = fourthButton;
        this.fourthLabel = fourthLabel;
        this.fifthButton = fifthButton;
        this.fifthLabel = fifthLabel;
        this.sixthButton = sixthButton;
        this.sixthLabel = sixthLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only; addView below attaches the root when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(Layouts.post_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run first_button, first_label, second_button and so on to sixth_label; each miss
        // breaks out with id still holding that ID. If the third button is absent, id is
        // third_button when the block ends, so that name is reported even when later views are
        // also missing.
        missingId: {
            id = ViewIds.first_button;
            // The lookup's generic result is cast on assignment, so a view with this ID that is
            // not an ImageButton throws ClassCastException.
            ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException once first_button is found, even if later
            // views are missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIds.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIds.second_button;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ViewIds.third_button;
            ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ViewIds.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ViewIds.fourth_button;
            ImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ViewIds.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = ViewIds.fifth_button;
            ImageButton fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = ViewIds.fifth_label;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = ViewIds.sixth_button;
            ImageButton sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = ViewIds.sixth_label;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail, having already succeeded for
            // contentLayout.
            return new PostToolbarBinding((ConstraintLayout) rootView, firstButton, contentLayout,
                    firstLabel, secondButton, secondLabel, thirdButton, thirdLabel, fourthButton,
                    fourthLabel, fifthButton, fifthLabel, sixthButton, sixthLabel);
        }
        // Resolves id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
