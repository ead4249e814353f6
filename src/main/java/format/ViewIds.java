package format;

import is.mdk.app.R;

/**
 * View ids of the base UI widgets' layouts.
 */
public final class ViewIds {
    public static final int firstImageButton = R.id.first_image_button;
    public static final int secondImageButton = R.id.second_image_button;
    public static final int thirdImageButton = R.id.third_image_button;
    public static final int fourthImageButton = R.id.fourth_image_button;
    public static final int fifthImageButton = R.id.fifth_image_button;
    public static final int barImage = R.id.bar_image;
    public static final int appBarLayout = R.id.app_bar_layout;
}
