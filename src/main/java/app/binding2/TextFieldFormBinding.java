/*
 * Binds a form layout whose top view is a ConstraintLayout. It exposes two edit texts with their
 * surrounding box layouts, a button, text views, a list container, a placeholder and a nested
 * header binding. inflate produces the tree and calls bind with its top view. bind finds each
 * child by id in a fixed order and wraps the header child in ToolbarContainerBinding from
 * app.binding4. The first missing child ends binding with a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.TextFieldBoxLayout;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

import app.binding4.ToolbarContainerBinding;

import res.LayoutIds;
import res.ResourceIds;

public final class TextFieldFormBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Nested binding from another package, built from the child whose id is ResourceIds.toolbar.
     */
    public final ToolbarContainerBinding inputHeader;

    /**
     * Holds the view with id firstInput; withdrawValueEt below holds the view with id secondInput.
     */
    public final ExtendedEditText withdrawAddressEt;

    public final TextFieldBoxLayout firstInputBox;

    public final Button submitButton;

    public final TextView statusText;

    public final LinearLayout listContainer;

    public final PlaceHolderView placeHolder;

    public final TextView footerText;

    public final ExtendedEditText withdrawValueEt;

    public final TextFieldBoxLayout secondInputBox;

    private TextFieldFormBinding(final ConstraintLayout root, final ToolbarContainerBinding inputHeader,
            final ExtendedEditText withdrawAddressEt, final TextFieldBoxLayout firstInputBox,
            final Button submitButton, final TextView statusText, final LinearLayout listContainer,
            final PlaceHolderView placeHolder, final TextView footerText,
            final ExtendedEditText withdrawValueEt, final TextFieldBoxLayout secondInputBox) {
        this.root = root;
        this.inputHeader = inputHeader;
        this.withdrawAddressEt = withdrawAddressEt;
        this.firstInputBox = firstInputBox;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.listContainer = listContainer;
        this.placeHolder = placeHolder;
        this.footerText = footerText;
        this.withdrawValueEt = withdrawValueEt;
        this.secondInputBox = secondInputBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, leaving the view detached and without parent-derived layout params.
     */
    public static TextFieldFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextFieldFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the form's own top view. Attaching
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.textFieldForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextFieldFormBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id is updated before each lookup, so a break leaves it naming the child that was
        // missing. If the header and firstInput are found but firstInputBox is not, the message
        // names ResourceIds.firstInputBox.
        missingId: {
            id = ResourceIds.toolbar;
            View inputHeader = ViewBindings.findChildViewById(rootView, id);
            if (inputHeader == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested binding never receives null.
            ToolbarContainerBinding inputHeaderBinding = ToolbarContainerBinding.bind(inputHeader);

            id = ResourceIds.firstInput;
            ExtendedEditText withdrawAddressEt = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAddressEt == null) {
                break missingId;
            }

            id = ResourceIds.firstInputBox;
            TextFieldBoxLayout firstInputBox = ViewBindings.findChildViewById(rootView, id);
            if (firstInputBox == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            // Uses formPlaceHolder, an id separate from the placeholder ids of the other bindings.
            id = ResourceIds.formPlaceHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The second edit text is looked up after the list, placeholder and footer, but it is
            // still checked before its surrounding box.
            id = ResourceIds.secondInput;
            ExtendedEditText withdrawValueEt = ViewBindings.findChildViewById(rootView, id);
            if (withdrawValueEt == null) {
                break missingId;
            }

            id = ResourceIds.secondInputBox;
            TextFieldBoxLayout secondInputBox = ViewBindings.findChildViewById(rootView, id);
            if (secondInputBox == null) {
                break missingId;
            }

            // Only here is rootView cast, so a top view that is not a ConstraintLayout fails with
            // ClassCastException after all ten lookups succeed.
            return new TextFieldFormBinding((ConstraintLayout) rootView, inputHeaderBinding, withdrawAddressEt, firstInputBox, submitButton, statusText, listContainer, placeHolder, footerText, withdrawValueEt, secondInputBox);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
