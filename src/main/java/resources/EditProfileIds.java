/*
 * Holds view ids for the profile tab layouts under the resources' own spelling. R is not imported,
 * so it resolves to the R of package resources, not to res or is.mdk.app. A different class named
 * EditProfileIds exists in package res, so a caller's import decides which set it gets. Screens
 * pass these ints to view lookups, which find a view only when the inflated layout declares that
 * id.
 */
package resources;

/**
 * View ids of the profile tab layouts.
 */
public final class EditProfileIds {
    /**
     * The fields down to info_profile_description are view ids for the profile's header, toolbar,
     * user top block and info section.
     */
    public static final int profile_header = R.id.profile_header;
    public static final int profile_info_row = R.id.profile_info_row;
    public static final int notification_permission_request = R.id.notification_permission_request;
    public static final int profile_placeholder = R.id.profile_placeholder;
    public static final int profile_coordinator = R.id.profile_coordinator;
    public static final int profile_content = R.id.profile_content;
    public static final int profile_tabs = R.id.profile_tabs;
    public static final int profile_pager = R.id.profile_pager;
    public static final int info_row_icon = R.id.info_row_icon;
    public static final int info_row_title = R.id.info_row_title;
    public static final int info_row_subtitle = R.id.info_row_subtitle;
    public static final int toolbar_user_top = R.id.toolbar_user_top;
    public static final int toolbar_header = R.id.toolbar_header;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int toolbar = R.id.toolbar;
    public static final int user_top_header = R.id.user_top_header;
    public static final int user_top_info_block = R.id.user_top_info_block;
    public static final int user_top_status_icon = R.id.user_top_status_icon;
    public static final int user_top_cover = R.id.user_top_cover;
    public static final int user_top_avatar = R.id.user_top_avatar;
    /**
     * Numbered fields such as user_top_row_1 and user_top_badge_1 carry the number in the resource
     * name. They are separate views, not array positions.
     */
    public static final int user_top_row_1 = R.id.user_top_row_1;
    public static final int user_top_row_2 = R.id.user_top_row_2;
    public static final int user_top_name = R.id.user_top_name;
    public static final int user_top_id_text = R.id.user_top_id_text;
    public static final int user_top_badge_1 = R.id.user_top_badge_1;
    public static final int user_top_badge_2 = R.id.user_top_badge_2;
    /**
     * Counts come in pairs, a _layout id and a plain id for each, covering followed, followers and
     * followed tags.
     */
    public static final int info_followed_count_layout = R.id.info_followed_count_layout;
    public static final int info_followers_count_layout = R.id.info_followers_count_layout;
    public static final int info_followed_tags_count_layout = R.id.info_followed_tags_count_layout;
    public static final int info_stats_user_activity = R.id.info_stats_user_activity;
    public static final int info_stats_balance_layout = R.id.info_stats_balance_layout;
    public static final int info_banners_layout = R.id.info_banners_layout;
    public static final int info_coins_banner = R.id.info_coins_banner;
    public static final int info_konkurs_banner = R.id.info_konkurs_banner;
    public static final int info_followed_count = R.id.info_followed_count;
    public static final int info_followers_count = R.id.info_followers_count;
    public static final int info_followed_tags_count = R.id.info_followed_tags_count;
    /**
     * info_rating and info_rating_value are two separate views. info_balance has one value id,
     * alongside info_stats_balance_layout above.
     */
    public static final int info_rating = R.id.info_rating;
    public static final int info_rating_value = R.id.info_rating_value;
    public static final int info_balance = R.id.info_balance;
    public static final int info_profile_description = R.id.info_profile_description;

    /**
     * The second group begins here, with pair, placeholder recycler, frame recycler, radio,
     * refresh recycler and settings ids.
     */
    public static final int pair_icon_1 = R.id.pair_icon_1;
    public static final int pair_label_1 = R.id.pair_label_1;
    public static final int pair_icon_2 = R.id.pair_icon_2;
    public static final int pair_label_2 = R.id.pair_label_2;
    public static final int placeholder_recycler_placeholder = R.id.placeholder_recycler_placeholder;
    public static final int placeholder_recycler_list = R.id.placeholder_recycler_list;
    /**
     * UNMUTE_BOARD is an R.id entry under an uppercase name. backIcon is a drawable id, not a view
     * id, so it goes to a drawable lookup and never to a view lookup.
     */
    public static final int UNMUTE_BOARD = R.id.unmute_board;
    public static final int backIcon = R.drawable.back_icon;
    public static final int frame_recycler_list = R.id.frame_recycler_list;
    public static final int frame_recycler_placeholder = R.id.frame_recycler_placeholder;
    public static final int frame_recycler_refresh = R.id.frame_recycler_refresh;
    public static final int frame_recycler_title = R.id.frame_recycler_title;
    /**
     * These radio ids are radio_option_1 to radio_option_3, spelled differently from radio_first
     * to radio_third in res.Ids and read from a different R.
     */
    public static final int radio_group = R.id.radio_group;
    public static final int radio_option_1 = R.id.radio_option_1;
    public static final int radio_option_2 = R.id.radio_option_2;
    public static final int radio_option_3 = R.id.radio_option_3;
    public static final int radio_placeholder = R.id.radio_placeholder;
    public static final int radio_title = R.id.radio_title;
    public static final int recycler_refresh_list = R.id.recycler_refresh_list;
    public static final int recycler_refresh_placeholder = R.id.recycler_refresh_placeholder;
    public static final int recycler_refresh_swipe = R.id.recycler_refresh_swipe;
    public static final int recycler_refresh_title = R.id.recycler_refresh_title;
    /**
     * Settings ids cover one button, two icons, one input, one label and four switches, numbered 1
     * to 4 in their resource names.
     */
    public static final int settings_button = R.id.settings_button;
    public static final int settings_icon_1 = R.id.settings_icon_1;
    public static final int settings_icon_2 = R.id.settings_icon_2;
    public static final int settings_input = R.id.settings_input;
    public static final int settings_label = R.id.settings_label;
    public static final int settings_switch_1 = R.id.settings_switch_1;
    public static final int settings_switch_2 = R.id.settings_switch_2;
    public static final int settings_switch_3 = R.id.settings_switch_3;
    public static final int settings_switch_4 = R.id.settings_switch_4;
    /**
     * The private constructor means only the static fields are ever used.
     */
    private EditProfileIds() {
    }
}
