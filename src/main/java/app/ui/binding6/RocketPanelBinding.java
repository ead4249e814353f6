/*
 * Binds the rocket_panel layout, with a ConstraintLayout root, to seven children. These are a
 * title, a rocket animation view, a subtitle, two compound text buttons, a double compound text
 * button and a bottom LinearLayout. inflate only builds the view tree and optionally attaches it,
 * while bind resolves every child by id and builds the binding. A lookup that finds nothing stops
 * bind at that point with a NullPointerException naming the id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.mdk.app.base_ui.widget.RocketAnimationView;
import is.mdk.app.base_ui.widget.compound.CompoundTextButton;
import is.mdk.app.base_ui.widget.compound.DoubleCompoundTextButton;
import resource.R;

public final class RocketPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView draftTextView;

    @NonNull
    public final RocketAnimationView rocket;

    @NonNull
    public final TextView subtitle;

    /**
     * Holds the view found under R.id.primary_button.
     */
    @NonNull
    public final CompoundTextButton postViewCommentBtn;

    @NonNull
    public final DoubleCompoundTextButton postViewRateBtn;

    /**
     * Holds the view found under R.id.secondary_button. It has the same type as
     * postViewCommentBtn, so swapping the two constructor arguments would still compile.
     */
    @NonNull
    public final CompoundTextButton postViewShareBtn;

    @NonNull
    public final LinearLayout rockets;

    /**
     * Arguments map to fields by position: title to draftTextView, doubleButton to postViewRateBtn
     * and bottomLayout to rockets. bind's constructor call must keep this order.
     */
    private RocketPanelBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView title, @NonNull final RocketAnimationView rocket,
            @NonNull final TextView subtitle, @NonNull final CompoundTextButton primaryButton,
            @NonNull final DoubleCompoundTextButton doubleButton,
            @NonNull final CompoundTextButton secondaryButton,
            @NonNull final LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.draftTextView = title;
        this.rocket = rocket;
        this.subtitle = subtitle;
        this.postViewCommentBtn = primaryButton;
        this.postViewRateBtn = doubleButton;
        this.postViewShareBtn = secondaryButton;
        this.rockets = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RocketPanelBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.rocket_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RocketPanelBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Seven lookups run in the order below. If title, rocket and subtitle exist but
        // primary_button does not, id is R.id.primary_button at the break and the remaining three
        // lookups are skipped.
        missingId:
        {
            id = R.id.title;
            final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.rocket;
            final RocketAnimationView rocket = ViewBindings.findChildViewById(rootView, id);
            if (rocket == null) {
                break missingId;
            }

            id = R.id.subtitle;
            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.primary_button;
            final CompoundTextButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.double_button;
            final DoubleCompoundTextButton doubleButton = ViewBindings.findChildViewById(rootView,
                    id);
            if (doubleButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            final CompoundTextButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            final LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            return new RocketPanelBinding((ConstraintLayout) rootView, title, rocket, subtitle,
                    primaryButton, doubleButton, secondaryButton, bottomLayout);
        }
        // The error uses the resource name of id rather than the raw integer, so the message
        // identifies which layout entry is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
