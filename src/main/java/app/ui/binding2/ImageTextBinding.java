/*
 * Binds a layout with a ConstraintLayout root holding two image and title pairs, a caption and a
 * nested ConstraintLayout, and keeps these six views as public final fields. inflate creates the
 * view tree from a fixed layout resource and delegates to bind. bind finds each view by id and
 * stops at the first missing one by throwing, so the private constructor only ever receives
 * non-null views. The root itself is kept separately and returned by getRoot.
 */
package app.ui.binding2;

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

import app.user.boost.LayoutIds;
import app.user.boost.ViewIds;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView caption;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final AppCompatTextView firstTitle;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final AppCompatTextView secondTitle;

    private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
            @NonNull ImageView firstImage, @NonNull AppCompatTextView firstTitle,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView secondImage,
            @NonNull AppCompatTextView secondTitle) {
        this.rootView = rootView;
        this.caption = caption;
        this.firstImage = firstImage;
        this.firstTitle = firstTitle;
        this.contentLayout = contentLayout;
        this.secondImage = secondImage;
        this.secondTitle = secondTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, comes back; passing
        // parent still lets it supply layout params for the root.
        View root = inflater.inflate(LayoutIds.imageTextLayout, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException, so callers
        // attaching must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Records the id under lookup; when a lookup fails, the throw below reads this variable to
        // name the missing view.
        int id;
        missingId: {
            id = ViewIds.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.firstTitle;
            AppCompatTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.secondTitle;
            AppCompatTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = ViewIds.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // contentLayout is a ConstraintLayout found below the root, distinct from the root
            // ConstraintLayout held in rootView.
            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; another root type throws
            // ClassCastException once all six lookups have passed.
            return new ImageTextBinding((ConstraintLayout) rootView, caption, firstImage, firstTitle, contentLayout, secondImage, secondTitle);
        }
        // Example: if both images and titles are found but the caption is not, id equals
        // ViewIds.caption at this point and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
