/*
 * Gathers string resource ids as int constants copied from R.string for the main screens. Names
 * mix upper case, camelCase and snake_case, but each field maps to exactly one resource, so read
 * the right-hand side rather than the name to know which text it gives.
 */
package app.main;

import is.mdk.app.R;

/**
 * String resource ids used by the main screens.
 */
public final class StringIds {
    /**
     * infoMessage holds the post_deleted string, not info_message; that resource is INFO_MESSAGE
     * further down.
     */
    public static final int infoMessage = R.string.post_deleted;
    /**
     * errorMessage holds post_deleted_by_moderator, the second of the two post deletion strings,
     * whatever its name suggests.
     */
    public static final int errorMessage = R.string.post_deleted_by_moderator;
    /**
     * Seventeen onboarding ids follow, numbered 1 to 17; each field's number equals its resource's
     * number, so adding one means adding both the resource and a field with the next number.
     */
    public static final int onboardingMessage1 = R.string.onboarding_message1;
    public static final int onboardingMessage2 = R.string.onboarding_message2;
    public static final int onboardingMessage3 = R.string.onboarding_message3;
    public static final int onboardingMessage4 = R.string.onboarding_message4;
    public static final int onboardingMessage5 = R.string.onboarding_message5;
    public static final int onboardingMessage6 = R.string.onboarding_message6;
    public static final int onboardingMessage7 = R.string.onboarding_message7;
    public static final int onboardingMessage8 = R.string.onboarding_message8;
    public static final int onboardingMessage9 = R.string.onboarding_message9;
    public static final int onboardingMessage10 = R.string.onboarding_message10;
    public static final int onboardingMessage11 = R.string.onboarding_message11;
    public static final int onboardingMessage12 = R.string.onboarding_message12;
    public static final int onboardingMessage13 = R.string.onboarding_message13;
    public static final int onboardingMessage14 = R.string.onboarding_message14;
    public static final int onboardingMessage15 = R.string.onboarding_message15;
    public static final int onboardingMessage16 = R.string.onboarding_message16;
    public static final int onboardingMessage17 = R.string.onboarding_message17;
    /**
     * INFO_MESSAGE and INFO_TITLE point at the info_message and info_title resources, next to the
     * OK and CANCEL labels.
     */
    public static final int INFO_MESSAGE = R.string.info_message;
    public static final int INFO_TITLE = R.string.info_title;
    public static final int OK = R.string.ok;
    public static final int CANCEL = R.string.cancel;
    /**
     * Three notification ids follow: notifications_empty_state and separate header resources for
     * new and old entries.
     */
    public static final int NOTIFICATIONS_EMPTY_STATE = R.string.notifications_empty_state;
    public static final int NEW_NOTIFICATIONS_HEADER = R.string.new_notifications_header;
    public static final int OLD_NOTIFICATIONS_HEADER = R.string.old_notifications_header;
    public static final int followingNotificationsEmpty = R.string.following_notifications_empty;
    /**
     * The three search title ids keep the snake_case names of their resources rather than the
     * camelCase used around them.
     */
    public static final int search_popular_title_text = R.string.search_popular_title_text;
    public static final int search_favorite_title_text = R.string.search_favorite_title_text;
    public static final int search_trends_title_text = R.string.search_trends_title_text;
    public static final int top_boards = R.string.top_boards;
    public static final int topBannerTitle = R.string.top_banner_title;
    public static final int topBannerSubtitle = R.string.top_banner_subtitle;
    public static final int actionButton = R.string.action_button;
    public static final int actionButtonsText = R.string.action_buttons_text;
    public static final int actionLabel = R.string.action_label;
    public static final int coinsFormat = R.string.coins_format;
    public static final int compositePrefix = R.string.composite_prefix;
    public static final int compositeSuffix = R.string.composite_suffix;
    public static final int dualAction = R.string.dual_action;
    public static final int footerMentionText = R.string.footer_mention_text;
    /**
     * Several texts come as a whole and a separate part in two resources: highlightMessage with
     * highlightPart, linkedHighlightMessage with linkedHighlightPart, and linkedText with
     * linkedTextLink.
     */
    public static final int headerLink = R.string.header_link;
    public static final int highlightMessage = R.string.highlight_message;
    public static final int highlightPart = R.string.highlight_part;
    public static final int linkedHighlightMessage = R.string.linked_highlight_message;
    public static final int linkedHighlightPart = R.string.linked_highlight_part;
    public static final int linkedMentionText = R.string.linked_mention_text;
    public static final int linkedText = R.string.linked_text;
    public static final int linkedTextLink = R.string.linked_text_link;
    public static final int mentionText = R.string.mention_text;
    public static final int priceBanner = R.string.price_banner;
    public static final int priceTag = R.string.price_tag;
    public static final int priceText = R.string.price_text;
    public static final int tagNameFormat = R.string.tag_name_format;
    public static final int titlePriceText = R.string.title_price_text;
    /**
     * The three top place ids split highlight, in-range and out-of-range wording into separate
     * resources.
     */
    public static final int topPlaceHighlight = R.string.top_place_highlight;
    public static final int topPlaceInRange = R.string.top_place_in_range;
    public static final int topPlaceOutOfRange = R.string.top_place_out_of_range;
    public static final int transferMessage = R.string.transfer_message;
    /**
     * tripleActionText ends the list; the fields follow no sort order, so a new one can go
     * anywhere.
     */
    public static final int tripleActionText = R.string.triple_action_text;
}
