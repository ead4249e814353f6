/*
 * Names the drawable ids of notification type icons as constants; the private constructor keeps
 * the class from being instantiated.
 */
package app.main;

import is.mdk.app.R;

/**
 * Drawable ids of the notification rows' type icons.
 */
public final class Icons {
    public static final int adsClickThroughRate = R.drawable.ads_click_through_rate;
    public static final int app = R.drawable.app;
    public static final int audience = R.drawable.audience;
    public static final int business = R.drawable.business;
    /**
     * The same R.drawable.coins id also backs UserRole.coinsIcon, so replacing that drawable
     * changes both.
     */
    public static final int coins = R.drawable.coins;
    public static final int content = R.drawable.content;
    public static final int like = R.drawable.like;
    public static final int reaction = R.drawable.reaction;

    private Icons() {
    }
}
