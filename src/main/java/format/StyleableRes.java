/*
 * Styleable attribute arrays and indexes of the shared custom views, as static constants so that
 * the views' constructors read XML attributes through one class. Each int[] constant is the
 * attribute set a view passes to obtainStyledAttributes, and each View_attribute constant is the
 * index of one attribute in the TypedArray that this call returns. An index is meaningful only
 * with its own view's array: DoubleCompoundTextButton_buttonBackground and
 * CompoundTextButton_buttonBackground read the same-named attribute from different arrays. The
 * private constructor keeps the class from being instantiated.
 */
package format;

import is.mdk.app.R;

/**
 * Styleable attributes of the shared widgets.
 */
public final class StyleableRes {
    /**
     * Four gradient colors of the star view. For example,
     * getColor(ProgressStarView_gradientFirstColor, fallback) on the TypedArray from
     * ProgressStarView reads the first color, and it returns the fallback when the layout sets
     * none.
     */
    public static final int[] ProgressStarView = R.styleable.ProgressStarView;
    public static final int ProgressStarView_gradientFirstColor = R.styleable.ProgressStarView_gradientFirstColor;
    public static final int ProgressStarView_gradientSecondColor = R.styleable.ProgressStarView_gradientSecondColor;
    public static final int ProgressStarView_gradientThirdColor = R.styleable.ProgressStarView_gradientThirdColor;
    public static final int ProgressStarView_gradientFourthColor = R.styleable.ProgressStarView_gradientFourthColor;
    /**
     * A single flag for whether the fame view shows its star.
     */
    public static final int[] FameView = R.styleable.FameView;
    public static final int FameView_showStar = R.styleable.FameView_showStar;
    /**
     * Border flag and the avatar and overlay sizes of the round image.
     */
    public static final int[] RoundImageView = R.styleable.RoundImageView;
    public static final int RoundImageView_showBorder = R.styleable.RoundImageView_showBorder;
    public static final int RoundImageView_avatarSize = R.styleable.RoundImageView_avatarSize;
    public static final int RoundImageView_overlaySize = R.styleable.RoundImageView_overlaySize;
    /**
     * The single compact attribute of the category badge.
     */
    public static final int[] CategoryBadgeView = R.styleable.CategoryBadgeView;
    public static final int CategoryBadgeView_compact = R.styleable.CategoryBadgeView_compact;
    /**
     * Tab item title and the color of its notification dot.
     */
    public static final int[] TabBarItemView = R.styleable.TabBarItemView;
    public static final int TabBarItemView_title = R.styleable.TabBarItemView_title;
    public static final int TabBarItemView_notificationDotColor = R.styleable.TabBarItemView_notificationDotColor;
    /**
     * Banner background resource, shift and spacing sizes, and title.
     */
    public static final int[] UserTopBannerView = R.styleable.UserTopBannerView;
    public static final int UserTopBannerView_backgroundRes = R.styleable.UserTopBannerView_backgroundRes;
    public static final int UserTopBannerView_shiftSize = R.styleable.UserTopBannerView_shiftSize;
    public static final int UserTopBannerView_spacingSize = R.styleable.UserTopBannerView_spacingSize;
    public static final int UserTopBannerView_title = R.styleable.UserTopBannerView_title;
    /**
     * Border width and overlap of the avatar row.
     */
    public static final int[] AvatarRowView = R.styleable.AvatarRowView;
    public static final int AvatarRowView_borderWidth = R.styleable.AvatarRowView_borderWidth;
    public static final int AvatarRowView_overlap = R.styleable.AvatarRowView_overlap;

    /**
     * Rocket animation colors for the selected and unselected states.
     */
    public static final int[] RocketAnimationView = R.styleable.RocketAnimationView;
    public static final int RocketAnimationView_color_selected = R.styleable.RocketAnimationView_color_selected;
    public static final int RocketAnimationView_color_unselected = R.styleable.RocketAnimationView_color_unselected;
    /**
     * Compound button background, a drawable with its normal and activated colors, the button
     * size, and the text color when activated.
     */
    public static final int[] CompoundTextButton = R.styleable.CompoundTextButton;
    public static final int CompoundTextButton_buttonBackground = R.styleable.CompoundTextButton_buttonBackground;
    public static final int CompoundTextButton_buttonDrawable = R.styleable.CompoundTextButton_buttonDrawable;
    public static final int CompoundTextButton_buttonDrawableColor = R.styleable.CompoundTextButton_buttonDrawableColor;
    public static final int CompoundTextButton_buttonDrawableColorActivated = R.styleable.CompoundTextButton_buttonDrawableColorActivated;
    public static final int CompoundTextButton_buttonSize = R.styleable.CompoundTextButton_buttonSize;
    public static final int CompoundTextButton_textColorActivated = R.styleable.CompoundTextButton_textColorActivated;
    /**
     * Two-drawable variant with one background and one size, and left and right drawables that
     * each have normal and activated colors.
     */
    public static final int[] DoubleCompoundTextButton = R.styleable.DoubleCompoundTextButton;
    public static final int DoubleCompoundTextButton_buttonBackground = R.styleable.DoubleCompoundTextButton_buttonBackground;
    public static final int DoubleCompoundTextButton_buttonSize = R.styleable.DoubleCompoundTextButton_buttonSize;
    public static final int DoubleCompoundTextButton_leftDrawable = R.styleable.DoubleCompoundTextButton_leftDrawable;
    public static final int DoubleCompoundTextButton_leftDrawableColor = R.styleable.DoubleCompoundTextButton_leftDrawableColor;
    public static final int DoubleCompoundTextButton_leftDrawableColorActivated = R.styleable.DoubleCompoundTextButton_leftDrawableColorActivated;
    public static final int DoubleCompoundTextButton_rightDrawable = R.styleable.DoubleCompoundTextButton_rightDrawable;
    public static final int DoubleCompoundTextButton_rightDrawableColor = R.styleable.DoubleCompoundTextButton_rightDrawableColor;
    public static final int DoubleCompoundTextButton_rightDrawableColorActivated = R.styleable.DoubleCompoundTextButton_rightDrawableColorActivated;
    private StyleableRes() {
    }
    /**
     * Maximum symbol count, plus the padding, text and color of the suffix, whose attributes are
     * named postfix.
     */
    public static final int[] FloatingSuffixEditText = R.styleable.FloatingSuffixEditText;
    public static final int FloatingSuffixEditText_maxSymbols = R.styleable.FloatingSuffixEditText_maxSymbols;
    public static final int FloatingSuffixEditText_postfixPadding = R.styleable.FloatingSuffixEditText_postfixPadding;
    public static final int FloatingSuffixEditText_postfixText = R.styleable.FloatingSuffixEditText_postfixText;
    public static final int FloatingSuffixEditText_postfixTextColor = R.styleable.FloatingSuffixEditText_postfixTextColor;
    /**
     * Button text, its all-caps flag and its text appearance.
     */
    public static final int[] SpaceButton = R.styleable.SpaceButton;
    public static final int SpaceButton_allCaps = R.styleable.SpaceButton_allCaps;
    public static final int SpaceButton_text = R.styleable.SpaceButton_text;
    public static final int SpaceButton_textAppearance = R.styleable.SpaceButton_textAppearance;
}
