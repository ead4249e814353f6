package main;

import is.mdk.app.R;

/**
 * Dimension ids of the main module's banners.
 */
public final class ResourceDimens {
    public static final int bannerCornerRadius = R.dimen.banner_corner_radius;

    private ResourceDimens() {
    }
}
