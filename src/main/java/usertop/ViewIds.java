/*
 * Collects the user top screen's view ids as named int constants, so its code refers to ids by
 * these names. toolbar is the same R.id.toolbar that ToolbarConfigurator looks up.
 */
package usertop;

import is.mdk.app.R;

/**
 * View ids of the user top screen's layouts (its root, banner, rows and header).
 */
public final class ViewIds {
    public static final int appBar = R.id.app_bar;
    public static final int avatar = R.id.avatar;
    public static final int avatarImage = R.id.avatar_image;
    public static final int badge = R.id.badge;
    public static final int banner = R.id.banner;
    public static final int bannerText = R.id.banner_text;
    public static final int bannerView = R.id.banner_view;
    public static final int collapsingToolbar = R.id.collapsing_toolbar;
    public static final int contentView = R.id.content_view;
    public static final int coordinator = R.id.coordinator;
    public static final int currentUserView = R.id.current_user_view;
    public static final int detailText = R.id.detail_text;
    public static final int messageText = R.id.message_text;
    public static final int nameText = R.id.name_text;
    public static final int placeHolder = R.id.place_holder;
    public static final int recyclerView = R.id.recycler_view;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;

    /**
     * The private constructor keeps this class a constant holder with no instances.
     */
    private ViewIds() {
    }
}
