/*
 * Binds the dialog_buy_coins layout to typed fields for its root, buy button and title text.
 * inflate creates the tree detached, optionally adds it to a parent, and then calls bind. bind
 * looks the children up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package main.community.app.posts_impl.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import main.community.app.posts_impl.R;

public final class DialogBuyCoinsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buyButton;

    public final AppCompatTextView titleText;

    public DialogBuyCoinsBinding(ConstraintLayout rootView, MaterialButton buyButton,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogBuyCoinsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBuyCoinsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself, so bind always receives the
        // layout root. Passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_buy_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBuyCoinsBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // was not found.
        missingId: {
            id = R.id.buy_button;
            MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton != null) {
                // image_view and title_container must both exist, but neither is stored in a
                // field.
                id = R.id.image_view;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.title_container;
                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.title_text;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root cast requires the layout root to be a ConstraintLayout.
                            return new DialogBuyCoinsBinding((ConstraintLayout) rootView, buyButton,
                                    titleText);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if title_text is missing, the message ends with that id's resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
