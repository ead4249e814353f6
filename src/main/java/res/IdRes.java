/*
 * Maps view ids from the explicitly imported is.mdk.app.R to named int constants that screens pass
 * to view lookups. The single-type import takes precedence over any R class in package res, so
 * these values come from the app's R. A same-named field in a class of this package without that
 * import reads a different R. Each constant is only meaningful against a layout that declares that
 * id, because a lookup in any other layout yields no view.
 */
package res;

import is.mdk.app.R;

/**
 * View ids of library layouts that the app's screens look up.
 */
public final class IdRes {
    /** The container of a bottom sheet dialog's content. */
    public static final int bottomSheet = R.id.design_bottom_sheet;
    /**
     * The remaining fields spell the resource name in camel case, for example avatarSubtitle reads
     * avatar_subtitle, so a layout search by the snake-case name finds each one.
     */
    public static final int actionButton = R.id.action_button;
    public static final int actionText = R.id.action_text;
    public static final int actionTitle = R.id.action_title;
    public static final int avatarImage = R.id.avatar_image;
    public static final int avatarSubtitle = R.id.avatar_subtitle;
    public static final int backButton = R.id.back_button;
    public static final int badgeImage = R.id.badge_image;
    public static final int bannerDivider = R.id.banner_divider;
    public static final int bannerIcon = R.id.banner_icon;
    public static final int bioText = R.id.bio_text;
    public static final int cardActionButton = R.id.card_action_button;
    public static final int cardSubtitle = R.id.card_subtitle;
    public static final int cardTitle = R.id.card_title;
    public static final int closeButton = R.id.close_button;
    public static final int countText = R.id.count_text;
    public static final int coverImage = R.id.cover_image;
    /**
     * The ordinal ids, first to seventh text and first to third image, are separate resources.
     * Their int values are not guaranteed to be consecutive, so code that walks them must list
     * each one.
     */
    public static final int fifthText = R.id.fifth_text;
    public static final int firstImage = R.id.first_image;
    public static final int firstText = R.id.first_text;
    public static final int followButton = R.id.follow_button;
    public static final int followersText = R.id.followers_text;
    public static final int fourthText = R.id.fourth_text;
    public static final int galleryInfo = R.id.gallery_info;
    public static final int iconImage = R.id.icon_image;
    public static final int infoContainer = R.id.info_container;
    public static final int itemName = R.id.item_name;
    public static final int labelText = R.id.label_text;
    public static final int levelText = R.id.level_text;
    public static final int messageButton = R.id.message_button;
    public static final int messageText = R.id.message_text;
    public static final int nameText = R.id.name_text;
    public static final int overlayDivider = R.id.overlay_divider;
    public static final int overlayIcon = R.id.overlay_icon;
    public static final int postsText = R.id.posts_text;
    public static final int primaryText = R.id.primary_text;
    public static final int profileAvatar = R.id.profile_avatar;
    public static final int rankText = R.id.rank_text;
    public static final int scoreText = R.id.score_text;
    public static final int secondImage = R.id.second_image;
    public static final int secondText = R.id.second_text;
    public static final int seventhText = R.id.seventh_text;
    public static final int sixthText = R.id.sixth_text;
    public static final int statsContainer = R.id.stats_container;
    public static final int statsGroup = R.id.stats_group;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int tabLayout = R.id.tab_layout;
    public static final int thirdImage = R.id.third_image;
    public static final int thirdText = R.id.third_text;
    public static final int thumbImage = R.id.thumb_image;
    public static final int titleText = R.id.title_text;

    /**
     * The constructor is private so no instance is made, and all access is static.
     */
    private IdRes() {
    }
}
