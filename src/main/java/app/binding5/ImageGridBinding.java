/*
 * Binds the image_grid layout: a ConstraintLayout root holding six image views, a title, a
 * subtitle and a guideline. inflate builds the tree and hands it to bind, which requires all nine
 * of those children to be present. The root is exposed twice, as rootView through getRoot and as
 * the public container field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;

public final class ImageGridBinding implements ViewBinding {
    public final ImageView fifthIcon;
    public final ImageView firstIcon;
    public final ImageView fourthIcon;
    public final Guideline guideline;
    public final ImageView secondIcon;
    public final TextView subtitleText;
    public final ImageView sixthIcon;
    public final ImageView thirdIcon;
    public final TextView titleText;
    public final ConstraintLayout container;
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind rather than the field order, and the root is
     * passed both first and fourth. Several arguments share a type, such as the six image views.
     * Swapping two of them would still compile but bind the wrong views.
     */
    private ImageGridBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView2, ImageView imageView3, ImageView imageView4, Guideline guideline2, ImageView imageView5, ImageView imageView6) {
        this.rootView = constraintLayout;
        this.firstIcon = imageView;
        this.titleText = textView;
        this.container = constraintLayout2;
        this.subtitleText = textView2;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.guideline = guideline2;
        this.fifthIcon = imageView5;
        this.sixthIcon = imageView6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is false in the inflater call, so the view is added to viewGroup only through
     * the explicit addView when z is true.
     */
    public static ImageGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.image_grid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sets i first, so the exception names the earliest missing id. The order is
     * first_image, grid_title, grid_subtitle, second_image, third_image, fourth_image, guideline,
     * fifth_image, sixth_image. Ids and fields do not share names: first_image fills firstIcon and
     * grid_title fills titleText.
     */
    public static ImageGridBinding bind(View view) {
        int i = R.id.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.grid_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast only after the first two children are found. So with a wrong
                // root type and first_image missing, the missing id is reported; with both
                // children present, it throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.grid_subtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.second_image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.third_image;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.fourth_image;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                i = R.id.guideline;
                                // The view under this id must be a Guideline instance; any other
                                // view class fails the cast.
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (guideline2 != null) {
                                    i = R.id.fifth_image;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView5 != null) {
                                        i = R.id.sixth_image;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView6 != null) {
                                            // constraintLayout appears twice, filling both
                                            // rootView and container.
                                            return new ImageGridBinding(constraintLayout, imageView, textView, constraintLayout, textView2, imageView2, imageView3, imageView4, guideline2, imageView5, imageView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
