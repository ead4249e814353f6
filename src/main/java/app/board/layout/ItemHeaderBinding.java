/*
 * Inflates or wraps the item header layout and exposes its content container, title, icon and
 * description as typed fields. inflate creates a detached tree and passes it to bind. bind casts
 * the root, then checks three children in turn and throws on the first one missing, naming its
 * resource.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * content is the root view itself under a second name; content and getRoot return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView descText;

    private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.content = content;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutRes.itemHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even if every child exists.
            ConstraintLayout content = (ConstraintLayout) rootView;
            // The title is the AppCompatTextView with id IdRes.thirdText, and the description uses
            // IdRes.sixthText.
            id = IdRes.thirdText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = IdRes.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = IdRes.sixthText;
                    TextView descText = ViewBindings.findChildViewById(rootView, id);
                    if (descText != null) {
                        return new ItemHeaderBinding((ConstraintLayout) rootView, content, titleText, iconImage, descText);
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id equal to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
