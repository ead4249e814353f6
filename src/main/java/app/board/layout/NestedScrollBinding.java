/*
 * Binds nested_scroll: inflate builds the tree and casts its root to LinearLayout, and the
 * constructor fetches each view through find, which throws at once when an id is missing instead
 * of leaving a null field. The footer's text and close button are grouped into a Footer object
 * reached through footerBinding.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.R;

/**
 * Binding of nested_scroll.xml, the board rules sheet: the description and rules sections, the
 * empty state and the footer with the source link and the close button.
 */
public final class NestedScrollBinding implements ViewBinding {

    /** The footer row. */
    public static final class Footer {
        @NonNull
        public final TextView footerText;
        @NonNull
        public final Button closeButton;

        /**
         * Package-private, so only this binding builds a Footer, and both views it gets come from
         * find and are never null.
         */
        Footer(@NonNull TextView footerText, @NonNull Button closeButton) {
            this.footerText = footerText;
            this.closeButton = closeButton;
        }
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView emptyContent;
    @NonNull
    public final LinearLayout rulesContent;
    @NonNull
    public final LinearLayout descriptionContent;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView rulesText;
    @NonNull
    public final Footer footerBinding;

    private NestedScrollBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.content = find(root, R.id.content);
        this.emptyContent = find(root, R.id.empty_content);
        this.rulesContent = find(root, R.id.rules_content);
        this.descriptionContent = find(root, R.id.description_content);
        this.descriptionText = find(root, R.id.description_text);
        this.rulesText = find(root, R.id.rules_text);
        // Java evaluates the two find calls left to right, so a layout that lacks both views
        // reports footer_text first.
        this.footerBinding = new Footer(find(root, R.id.footer_text), find(root, R.id.close_button));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nested_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NestedScrollBinding((LinearLayout) root);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong type passes here and
     * throws ClassCastException at that assignment.
     */
    private static <T extends View> T find(View root, int id) {
        // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
        // and returns null when root is not a ViewGroup.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
