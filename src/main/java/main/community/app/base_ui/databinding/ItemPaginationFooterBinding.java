/*
 * Binds the item_pagination_footer layout: a RelativeLayout root holding a Lottie animation view
 * and a message text view. Both inflate methods end in bind, which resolves the two children by ID
 * and throws naming the first ID that is absent. The root must be a RelativeLayout because bind
 * casts it.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.base_ui.R;

public final class ItemPaginationFooterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView messageView;

    public ItemPaginationFooterBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animationView,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaginationFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaginationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, while parent still
        // supplies its layout params. Adding to parent is done separately below when requested.
        View root = inflater.inflate(R.layout.item_pagination_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaginationFooterBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // id is updated before each lookup, so a break leaves it holding the ID of the missing
        // child. For example, if messageView is absent, id equals R.id.messageView when the error
        // is built.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after both
            // children were found.
            return new ItemPaginationFooterBinding((RelativeLayout) rootView, animationView, messageView);
        }
        // The message ends with the resource name, for example one ending in id/animationView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
