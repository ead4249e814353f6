/*
 * Binds the views of the dialog_board_rules layout into typed fields. inflate builds the view tree
 * and hands it to bind. bind looks up each required id in a fixed order and either returns a
 * binding holding the found views or throws, naming the first id it could not find.
 */
package main.community.app.board_impl.databinding;

import M3.ViewBinding;

import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import main.community.app.board_impl.R;

public final class DialogBoardRulesBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final NestedScrollView scrollView;

    public final ImageView icon;

    public final TextView title;

    public final LinearLayout container;

    public final ImageView closeIcon;

    public final TextView subtitle;

    public final Toolbar toolbar;

    /**
     * Stores the views as given, with no null or type checks; bind is the path that verifies each
     * one exists before calling this.
     */
    public DialogBoardRulesBinding(ConstraintLayout rootView, NestedScrollView scrollView, ImageView icon, TextView title, LinearLayout container, ImageView closeIcon, TextView subtitle, Toolbar toolbar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.closeIcon = closeIcon;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout params declared on the root element are not resolved
     * against any container.
     */
    public static DialogBoardRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and then adding the view by hand keeps one code path for
     * both cases. attachToParent true needs a non-null parent; otherwise addView is called on
     * null.
     */
    public static DialogBoardRulesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_board_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBoardRulesBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null the labeled block is
        // left with id naming that view. For example, if icon is found but title is not, the error
        // names title.
        missingId: {
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.divider;
                        // The divider only has to exist; the binding keeps no field for it.
                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.container;
                            LinearLayout container = ViewBindings.findChildViewById(rootView,
                            id);
                            if (container != null) {
                                id = R.id.close_icon;
                                ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                if (closeIcon != null) {
                                    id = R.id.subtitle;
                                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The root must be a ConstraintLayout. A root of any
                                            // other type throws ClassCastException here, and only
                                            // after all eight lookups have succeeded.
                                            return new DialogBoardRulesBinding((ConstraintLayout) rootView, scrollView,
                                                    icon, title, container, closeIcon, subtitle, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the package:type/entry form, so a missing title yields a message
        // ending in ":id/title".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
