/*
 * Binds the layout_current_top_user_view layout: a RoundImageView avatar and three text views
 * inflated into a caller's parent, which serves as root. bind resolves the four children in a
 * fixed order and throws naming the first absent ID. No cast is applied, so any view can be passed
 * to bind as long as it contains these children.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import main.community.app.base_ui.R;
import main.community.app.base_ui.widget.user_top.RoundImageView;

public final class LayoutCurrentTopUserViewBinding implements ViewBinding {
    /**
     * When created through inflate, this holds the parent the layout was inflated into.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    public LayoutCurrentTopUserViewBinding(@NonNull View rootView, @NonNull RoundImageView avatarView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCurrentTopUserViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent during inflation, so bind is handed parent rather than
        // a separate root view.
        inflater.inflate(R.layout.layout_current_top_user_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCurrentTopUserViewBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // Order matters for error reporting: the avatar is checked first and third_text_view last,
        // and the first missing one ends the search.
        missingId: {
            id = R.id.avatar_view;
            RoundImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The binding only wraps views that already exist; it copies no state from them.
            return new LayoutCurrentTopUserViewBinding(rootView, avatarView, firstTextView, secondTextView,
                    thirdTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
