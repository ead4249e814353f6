/*
 * Names drawable ids for notification row icons and the user placeholder as constants; every field
 * but coinsIcon uses an ic_ drawable, and the private constructor blocks instances.
 */
package app.main;

import is.mdk.app.R;

/**
 * Drawable ids of the notification rows' icons and of the user placeholder.
 */
public final class UserRole {
    /**
     * coinsIcon reuses R.drawable.coins, the id also exposed as Icons.coins.
     */
    public static final int coinsIcon = R.drawable.coins;
    public static final int counterIcon = R.drawable.ic_notify;
    public static final int followerCountIcon = R.drawable.ic_subscribe;
    /**
     * highlightIcon and topPlaceIcon both hold R.drawable.ic_reward, so those rows share one
     * image.
     */
    public static final int highlightIcon = R.drawable.ic_reward;
    public static final int linkIcon = R.drawable.ic_share;
    public static final int mentionIcon = R.drawable.ic_notification;
    public static final int neutralIcon = R.drawable.ic_info;
    public static final int priceIcon = R.drawable.ic_rocket_price;
    public static final int topPlaceIcon = R.drawable.ic_reward;
    public static final int tripleActionIcon = R.drawable.ic_fund;
    public static final int userPlaceholder = R.drawable.ic_avatar_placeholder;

    private UserRole() {
    }
}
