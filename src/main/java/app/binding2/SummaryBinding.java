/*
 * Binds a layout whose top view is a ConstraintLayout to typed fields for a placeholder and six
 * text labels. The top view appears twice, as both root and container. inflate creates the tree
 * and passes its top view to bind. bind checks the root type first, then looks up each child by id
 * in order, and throws a NullPointerException naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

import res.LayoutIds;
import res.ResourceIds;

public final class SummaryBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root: bind casts rootView for both.
     */
    public final ConstraintLayout container;

    public final PlaceHolderView placeHolder;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    private SummaryBinding(final ConstraintLayout root, final ConstraintLayout container,
            final PlaceHolderView placeHolder, final TextView labelOne, final TextView labelTwo,
            final TextView labelThree, final TextView labelFour, final TextView labelFive,
            final TextView labelSix) {
        this.root = root;
        this.container = container;
        this.placeHolder = placeHolder;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate overload here, so callers always supply a parent, which may be null only
     * when attachToParent is false.
     */
    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Cast before any lookup, so a wrong root type fails with ClassCastException even when
            // every child is present.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Uses the summaryPlaceHolder id, not the shared placeHolder id.
            id = ResourceIds.summaryPlaceHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = ResourceIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ResourceIds.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ResourceIds.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // All seven id lookups succeeded by this point.
            return new SummaryBinding((ConstraintLayout) rootView, container, placeHolder, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
        }
        // The local String reuses the name of the block label. Labels and variables live in
        // separate Java namespaces, so this name refers to the string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
