/*
 * Binds the fragment_board_rules layout, whose root is a FrameLayout. bind checks that the
 * placeholder and rules_recycler views exist but keeps only the root in the binding.
 */
package main.community.app.board_impl.databinding;

import M3.ViewBinding;

import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.board_impl.R;

public final class FragmentBoardRulesBinding implements ViewBinding {

    public final FrameLayout root;

    public FragmentBoardRulesBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static FragmentBoardRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBoardRulesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is used only for layout params during inflation. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_board_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBoardRulesBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked first, so if both views are missing the error names placeholder; id is set
            // before each lookup so the message names the step that failed.
            id = R.id.placeholder;
            if (((PlaceHolderView) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.rules_recycler;
                if (((RecyclerView) ViewBindings.findChildViewById(rootView, id)) != null) {
                    // A root of a type other than FrameLayout throws ClassCastException here,
                    // after both checks pass.
                    return new FragmentBoardRulesBinding((FrameLayout) rootView);
                }
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
