/*
 * Binds the action_card layout: inflate builds the view tree, and the private constructor looks up
 * the label, the description and the two buttons once by id, so callers reach them as fields.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

/**
 * Binds the card of a confirmation sheet: a label, a description and two buttons.
 */
public final class ActionCardBinding implements ViewBinding {
    private final View rootView;
    public final TextView label;
    public final TextView description;
    public final Button primaryButton;
    public final Button secondaryButton;

    private ActionCardBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, and these fields take that
        // null as is.
        label = rootView.findViewById(R.id.label);
        description = rootView.findViewById(R.id.description);
        primaryButton = rootView.findViewById(R.id.primary_button);
        secondaryButton = rootView.findViewById(R.id.secondary_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still lets it supply layout params; the view is
        // attached only below, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActionCardBinding(root);
    }
}
