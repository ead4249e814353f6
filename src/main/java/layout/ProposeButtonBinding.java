/*
 * View binding for a layout whose root is one Button, exposed both as the root and as the button
 * field.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

/**
 * Binding of the admin vote's propose-yourself row: one button.
 */
public final class ProposeButtonBinding implements ViewBinding {
    private final Button rootView;

    public final Button button;

    private ProposeButtonBinding(Button rootView) {
        this.rootView = rootView;
        this.button = rootView;
    }

    @Override
    public Button getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToParent false and then added by hand, so a true
     * flag needs a non-null parent. The cast holds only while propose_button's root is a Button.
     */
    public static ProposeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.propose_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProposeButtonBinding((Button) root);
    }
}
