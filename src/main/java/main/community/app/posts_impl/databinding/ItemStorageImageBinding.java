/*
 * Binds the item_storage_image layout, rooted at a ConstraintLayout, and exposes five of its
 * children plus the root. bind requires six ids; divider is checked for presence but not kept as a
 * field. Both inflate overloads end in bind. A layout missing any of the six therefore fails at
 * inflation time with a NullPointerException naming the absent id.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import bindingutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import main.community.app.posts_impl.R;

public final class ItemStorageImageBinding implements RootViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout Group does not contain views; it references them, so changing its
     * visibility changes the visibility of all the views it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatImageView imageView;

    public ItemStorageImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group group,
            @NonNull ConstraintLayout infoLayout,
            @NonNull AppCompatTextView sizeText,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.group = group;
        this.infoLayout = infoLayout;
        this.sizeText = sizeText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorageImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attaching happens only through addView, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_storage_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorageImageBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in this order, so with both sizeText and divider missing the exception
        // names sizeText.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ChildViews.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ChildViews.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ChildViews.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.sizeText;
            AppCompatTextView sizeText = ChildViews.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ChildViews.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // divider must exist for bind to succeed, but no field receives it.
            id = R.id.divider;
            View divider = ChildViews.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and runs only after all six lookups pass;
            // any other root type throws ClassCastException.
            return new ItemStorageImageBinding((ConstraintLayout) rootView, contentLayout, group,
                    infoLayout, sizeText, imageView);
        }
        // id still holds the failing id here; getResourceName renders it as package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
