package main;

import is.mdk.app.R;

/**
 * Drawable ids of the main module's banners.
 */
public final class UserRole {
    public static final int topBannerImage = R.drawable.top_banner_image;

    private UserRole() {
    }
}
