package app.binding5;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import main.MainIds;
import main.MainLayouts;

/**
 * View binding for a layout with two images and two texts.
 */

public final class IconTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView leadingImage;

    public final TextView titleText;

    public final ImageView trailingImage;

    public final TextView subtitleText;

    private IconTextBinding(ConstraintLayout rootView, ImageView leadingImage, TextView titleText, ImageView trailingImage, TextView subtitleText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.titleText = titleText;
        this.trailingImage = trailingImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static IconTextBinding bind(View rootView) {
        // The lookup order sets which missing child gets reported, since only the first null is
        // named.
        int id = MainIds.leadingImageId;
        ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leadingImage != null) {
            id = MainIds.iconTitleTextId;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = MainIds.trailingImageId;
                ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (trailingImage != null) {
                    id = MainIds.iconSubtitleTextId;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new IconTextBinding((ConstraintLayout) rootView, leadingImage, titleText, trailingImage, subtitleText);
                    }
                }
            }
        }
        // The id names the first child that failed to resolve.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passes false for attach so bind sees the inflated root; a true attachToRoot needs a
        // non-null parent.
        final View view = inflater.inflate(MainLayouts.iconTextLayout, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return IconTextBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
