/*
 * Maps a row layout with a ConstraintLayout at the top to typed fields for twelve child views.
 * These are icon, title and subtitle groups named leading, trailing and action, plus a thumbnail,
 * a placeholder and a badge. Only the three-argument inflate exists, so callers always name the
 * parent and attach choice. bind looks up every child in declaration order and returns an instance
 * holding them. The first one missing raises a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

import res.LayoutIds;
import res.ResourceIds;

public final class ItemRowBinding implements ViewBinding {
    /**
     * Not found by id; bind casts rootView, so the layout's top view must be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Declared as AppCompatImageView, so the view inflated for this id must be that class or a
     * subclass. Otherwise the generic lookup's assignment throws ClassCastException. The same
     * holds for the other AppCompat-typed fields.
     */
    public final AppCompatImageView leadingIcon;

    public final AppCompatTextView leadingTitle;

    public final TextView leadingSubtitle;

    public final ImageView thumbnail;

    public final AppCompatImageView trailingIcon;

    public final AppCompatTextView trailingTitle;

    public final TextView trailingSubtitle;

    public final AppCompatImageView actionIcon;

    public final AppCompatTextView actionTitle;

    public final TextView actionSubtitle;

    public final PlaceHolderView placeHolder;

    public final TextView badge;

    private ItemRowBinding(final ConstraintLayout root, final AppCompatImageView leadingIcon,
            final AppCompatTextView leadingTitle, final TextView leadingSubtitle,
            final ImageView thumbnail, final AppCompatImageView trailingIcon,
            final AppCompatTextView trailingTitle, final TextView trailingSubtitle,
            final AppCompatImageView actionIcon, final AppCompatTextView actionTitle,
            final TextView actionSubtitle, final PlaceHolderView placeHolder, final TextView badge) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.leadingTitle = leadingTitle;
        this.leadingSubtitle = leadingSubtitle;
        this.thumbnail = thumbnail;
        this.trailingIcon = trailingIcon;
        this.trailingTitle = trailingTitle;
        this.trailingSubtitle = trailingSubtitle;
        this.actionIcon = actionIcon;
        this.actionTitle = actionTitle;
        this.actionSubtitle = actionSubtitle;
        this.placeHolder = placeHolder;
        this.badge = badge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater build layout params
     * suited to that parent while leaving the row detached.
     */
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached so bind receives the row itself rather than the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.itemRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRowBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the missing child. For example,
        // if the first nine children are found and actionSubtitle is not, the message names
        // ResourceIds.actionSubtitle.
        missingId: {
            id = ResourceIds.leadingIcon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ResourceIds.leadingTitle;
            AppCompatTextView leadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (leadingTitle == null) {
                break missingId;
            }

            id = ResourceIds.leadingSubtitle;
            TextView leadingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (leadingSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ResourceIds.trailingIcon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = ResourceIds.trailingTitle;
            AppCompatTextView trailingTitle = ViewBindings.findChildViewById(rootView, id);
            if (trailingTitle == null) {
                break missingId;
            }

            id = ResourceIds.trailingSubtitle;
            TextView trailingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (trailingSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.actionIcon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = ResourceIds.actionTitle;
            AppCompatTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionTitle == null) {
                break missingId;
            }

            id = ResourceIds.actionSubtitle;
            TextView actionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (actionSubtitle == null) {
                break missingId;
            }

            // Uses the same placeHolder constant that AppBarDetailBinding and SwipeListBinding
            // look up.
            id = ResourceIds.placeHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = ResourceIds.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The root type is checked only here, so a top view that is not a ConstraintLayout
            // passes all twelve lookups and then fails with ClassCastException.
            return new ItemRowBinding((ConstraintLayout) rootView, leadingIcon, leadingTitle, leadingSubtitle, thumbnail, trailingIcon, trailingTitle, trailingSubtitle, actionIcon, actionTitle, actionSubtitle, placeHolder, badge);
        }
        // Converts the last tried id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
