/*
 * Builds a banner with a background image, a title and a row of overlapping avatars, configured
 * from XML attributes. The constructor sets defaults, converts fixed paddings from dp to pixels,
 * inflates the layout and reads the styled attributes. It then puts the background on the banner
 * image and passes the avatar size and overlap to the avatar row before asking the row to update.
 * setBackgroundRes swaps the image later, and click listeners are routed to the image.
 */
package main.community.app.base_ui.widget.user_top;

import collections.Lists;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import attrs.Styleables;

import java.util.List;

import main.community.app.base_ui.databinding.LayoutUserTopBannerBinding;
import main.community.app.base_ui.widget.AvatarRowView;

import compat.DrawableLoader;

public final class UserTopBannerView extends FrameLayout {

    public int backgroundRes;

    public final int horizontalPadding;

    public final int verticalPadding;

    public final int avatarSize;

    public final int avatarOverlap;

    public final LayoutUserTopBannerBinding binding;

    public List avatars;

    public String title;

    public static final int DEFAULT_VALUE = 0;

    public UserTopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int default_value = DEFAULT_VALUE;

        // Kept below when the styled attribute is unset.
        this.backgroundRes = android.R.color.transparent;

        this.title = "";
        this.avatars = Lists.EMPTY;

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16 dp becomes 16 × density pixels, for example
        // 32 at density 2.0; the int cast truncates any fraction.
        this.horizontalPadding = (int) TypedValue.applyDimension(1, 16.0f, context
                .getResources()
                .getDisplayMetrics());

        this.verticalPadding = (int) TypedValue.applyDimension(1, 12.0f,
                context.getResources().getDisplayMetrics());

        final LayoutUserTopBannerBinding binding =
                LayoutUserTopBannerBinding.inflate(LayoutInflater.from(context), this);

        this.binding = binding;

        /* Extracting custom attribute values from the layout XML referenced by the attrs parameter */
        final TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attrs, Styleables.USER_TOP_BANNER_VIEW);

        // Size and overlap fall back to 0 pixels when the attribute is absent.
        this.avatarSize =
                obtainStyledAttributes.getDimensionPixelSize(1, default_value);

        this.avatarOverlap =
                obtainStyledAttributes.getDimensionPixelSize(2, default_value);

        this.backgroundRes =
                obtainStyledAttributes.getResourceId(0, this.backgroundRes);

        String title;

        title = obtainStyledAttributes.getString(4);
        this.title = title != null ? title : "";

        final Drawable drawable;

        // The array is recycled only after every attribute has been copied into fields, since a
        // TypedArray must not be read after recycle.
        obtainStyledAttributes.recycle();
        drawable = DrawableLoader.getDrawable(getContext(), this.backgroundRes);

        // Setting the image background
        binding.userTopBannerImage.setBackground(drawable);

        final int avatarSize = this.avatarSize;

        // Passes the avatar size and overlap to the row
        AvatarRowView avatarRow = binding.userTopBannerAvatarsRow;
        avatarRow.avatarOverlap = this.avatarOverlap;
        avatarRow.avatarSize = avatarSize;
        // Size and overlap are assigned before updateAvatars is called, so the row is refreshed
        // after both values change.
        avatarRow.updateAvatars();
    }

    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * @param imageUrl the drawable resource of the banner background
     */
    public final void setBackgroundRes(int imageUrl) {
        // Takes a drawable resource id despite the parameter name, stores it for getBackgroundRes
        // and reloads the image background at once.
        this.backgroundRes = imageUrl;
        binding.userTopBannerImage.setBackground(DrawableLoader.getDrawable(getContext(), imageUrl));
    }

    /**
     * Forwards clicks to the banner image.
     * @param onClickListener is basically a click listener we passed in
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The root frame itself gets no listener, so a tap must land on the banner image to fire
        // it.
        binding.userTopBannerImage.setOnClickListener(onClickListener);
    }
}
