/*
 * Binds a search-bar header, rooted in a ConstraintLayout, to typed fields for its ten required
 * children. Unlike the other bindings here it has no inflate method; ScreenBinding calls bind on
 * the header_binding view it has already found. The lookups run in a fixed order inside nested
 * null checks, and the first missing ID ends the chain with a NullPointerException that names it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.friends2.Ids;

public final class SearchBarBinding implements ViewBinding {

    public static SearchBarBinding bind(View rootView) {
        // Each lookup first stores its ID in id, so the failure message names the view that was
        // not found. For example, if every view up to action_container resolves but count_view
        // does not, the exception names count_view.
        int id = Ids.header_container;
        LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer != null) {
            // This uses the ID search_title_view, which is separate from the title_view that
            // ScreenBinding looks up, although both fields are called titleView.
            id = Ids.search_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = Ids.subtitle_view;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = Ids.date_view;
                    TextView dateView = ViewBindings.findChildViewById(rootView, id);
                    if (dateView != null) {
                        id = Ids.action_container;
                        LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
                        if (actionContainer != null) {
                            id = Ids.count_view;
                            TextView countView = ViewBindings.findChildViewById(rootView, id);
                            if (countView != null) {
                                id = Ids.label_view;
                                TextView labelView = ViewBindings.findChildViewById(rootView, id);
                                if (labelView != null) {
                                    id = Ids.menu_button;
                                    ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
                                    if (menuButton != null) {
                                        id = Ids.value_view;
                                        TextView valueView = ViewBindings.findChildViewById(rootView, id);
                                        if (valueView != null) {
                                            id = Ids.detail_view;
                                            TextView detailView = ViewBindings.findChildViewById(rootView, id);
                                            if (detailView != null) {
                                                // The root cast throws ClassCastException if the
                                                // bound view is not a ConstraintLayout. It runs only
                                                // after all ten children are found.
                                                return new SearchBarBinding(
                                                        (ConstraintLayout) rootView,
                                                        headerContainer, titleView,
                                                        subtitleView, dateView, actionContainer,
                                                        countView, labelView, menuButton,
                                                        valueView, detailView);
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
        // This is reached only after a null lookup. getResourceName turns the numeric ID into its
        // resource name, and when bind was called from ScreenBinding.bind the exception propagates
        // out of that method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private final ConstraintLayout root;

    public final LinearLayout headerContainer;

    /**
     * Holds the view whose ID is search_title_view.
     */
    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final LinearLayout actionContainer;

    public final TextView countView;

    public final TextView labelView;

    public final ImageButton menuButton;

    public final TextView valueView;

    public final TextView detailView;

    /**
     * The parameters follow the lookup order in bind, and each is stored unchanged in the public
     * field of the same name.
     */
    private SearchBarBinding(ConstraintLayout root, LinearLayout headerContainer, TextView titleView,
            TextView subtitleView, TextView dateView, LinearLayout actionContainer,
            TextView countView, TextView labelView, ImageButton menuButton, TextView valueView,
            TextView detailView) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.actionContainer = actionContainer;
        this.countView = countView;
        this.labelView = labelView;
        this.menuButton = menuButton;
        this.valueView = valueView;
        this.detailView = detailView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
