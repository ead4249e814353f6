/*
 * Holds typed references to the nickname fragment's views under a ConstraintLayout root: two
 * labelled input blocks (each with an input, label, divider and helper text), a placeholder, a
 * submit button and a Compose host. inflate builds the view tree from a layout resource and hands
 * it to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * if every lookup succeeds. Two CardView containers are required by bind but are not kept as
 * fields. A missing child ends in a NullPointerException naming the resource of the first id that
 * was not found.
 */
package main.community.app.nickname_impl.databinding;

import binding.ViewBinding;

import bindingutils.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.widget.post.NoMenuEditText;

public final class FragmentNicknameBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PlaceHolderView placeholderView;
    public final TextView helperText;
    public final NoMenuEditText nicknameInput;
    public final View nicknameDivider;
    public final TextView nicknameLabel;
    public final NoMenuEditText secondaryInput;
    public final View secondaryDivider;
    public final TextView secondaryHelperText;
    public final TextView secondaryLabel;
    public final MaterialButton submitButton;
    public final ComposeView composeView;

    /**
     * Parameters come in the order bind supplies them, which differs from the field order. The
     * nickname input comes before its label and divider, and the placeholder, button and Compose
     * view come last.
     */
    public FragmentNicknameBinding(ConstraintLayout constraintLayout, NoMenuEditText noMenuEditText, TextView textView, View view, TextView textView2, NoMenuEditText noMenuEditText2, TextView textView3, View view2, TextView textView4, PlaceHolderView placeHolderView, MaterialButton materialButton, ComposeView composeView2) {
        this.rootView = constraintLayout;
        this.nicknameInput = noMenuEditText;
        this.nicknameLabel = textView;
        this.nicknameDivider = view;
        this.helperText = textView2;
        this.secondaryInput = noMenuEditText2;
        this.secondaryLabel = textView3;
        this.secondaryDivider = view2;
        this.secondaryHelperText = textView4;
        this.placeholderView = placeHolderView;
        this.submitButton = materialButton;
        this.composeView = composeView2;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root
     * wherever it belongs.
     */
    public static FragmentNicknameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentNicknameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false even when attaching is requested. The parent only
        // supplies layout parameters, and the add happens explicitly below. When z is true,
        // viewGroup must be non-null.
        View root = layoutInflater.inflate(2131558490, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentNicknameBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below reports that exact view. For example, if the submit button is absent, i
        // was last set to its id and the message names its resource.
        int i = 2131362358;
        // The CardView is only tested for presence and its reference is dropped. The second card
        // in the secondary block is handled the same way.
        if (((CardView) ViewBindings.findChildViewById(view, 2131362358)) != null) {
            i = 2131362359;
            NoMenuEditText noMenuEditText = (NoMenuEditText) ViewBindings.findChildViewById(view, 2131362359);
            if (noMenuEditText != null) {
                i = 2131362360;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362360);
                if (textView != null) {
                    i = 2131362361;
                    View dividerView = ViewBindings.findChildViewById(view, 2131362361);
                    if (dividerView != null) {
                        i = 2131362362;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362362);
                        if (textView2 != null) {
                            i = 2131362540;
                            if (((CardView) ViewBindings.findChildViewById(view, 2131362540)) != null) {
                                i = 2131362541;
                                NoMenuEditText noMenuEditText2 = (NoMenuEditText) ViewBindings.findChildViewById(view, 2131362541);
                                if (noMenuEditText2 != null) {
                                    i = 2131362542;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362542);
                                    if (textView3 != null) {
                                        i = 2131362543;
                                        View secondaryDividerView = ViewBindings.findChildViewById(view, 2131362543);
                                        if (secondaryDividerView != null) {
                                            i = 2131362544;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362544);
                                            if (textView4 != null) {
                                                // The root is cast rather than looked up. A root
                                                // that is not a ConstraintLayout therefore throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                i = 2131362614;
                                                PlaceHolderView placeHolderView = (PlaceHolderView) ViewBindings.findChildViewById(view, 2131362614);
                                                if (placeHolderView != null) {
                                                    i = 2131362811;
                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362811);
                                                    if (materialButton != null) {
                                                        i = 2131362886;
                                                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362886);
                                                        if (composeView != null) {
                                                            return new FragmentNicknameBinding(constraintLayout, noMenuEditText, textView, dividerView, textView2, noMenuEditText2, textView3, secondaryDividerView, textView4, placeHolderView, materialButton, composeView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup in the chain returned null. getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
