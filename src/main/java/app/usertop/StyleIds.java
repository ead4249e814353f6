/*
 * Both style-named constants alias string resource ids from R.
 */
package app.usertop;

public final class StyleIds {

    public static final int styleTitle = is.mdk.app.R.string.leaderboard_banner_title;

    public static final int styleBody = is.mdk.app.R.string.leaderboard_banner_global_title;
}
