/*
 * Collects view ids from R.id under field names identical to their resource names, so a field and
 * its layout id share one spelling. With no import, R resolves inside package res, and adding an
 * import of another R would change every value here. The first group covers a five-button bar and
 * a user card in a header. The second group covers frames, lists, a pager, radio groups, tabs and
 * profile stats.
 */
package res;

/**
 * View ids of the header, button bar and user card layouts.
 */
public final class Ids {
    /**
     * The ids run from btn_first to btn_fifth, but their int values are not guaranteed to be
     * consecutive. Code that loops over the buttons must list all five explicitly.
     */
    public static final int btn_first = R.id.btn_first;
    public static final int btn_second = R.id.btn_second;
    public static final int btn_third = R.id.btn_third;
    public static final int btn_fourth = R.id.btn_fourth;
    public static final int btn_fifth = R.id.btn_fifth;
    public static final int header_button_bar = R.id.header_button_bar;
    public static final int header_action_button = R.id.header_action_button;
    public static final int header_user_card = R.id.header_user_card;
    public static final int user_avatar = R.id.user_avatar;
    public static final int user_fame = R.id.user_fame;
    public static final int user_name = R.id.user_name;
    public static final int user_badge = R.id.user_badge;

    /**
     * The second group begins here. action_button shares its resource name with fields in other
     * classes, but this one reads the R of package res.
     */
    public static final int action_button = R.id.action_button;
    public static final int frame_center = R.id.frame_center;
    public static final int frame_left = R.id.frame_left;
    public static final int frame_right = R.id.frame_right;
    public static final int list_place_holder = R.id.list_place_holder;
    public static final int list_recycler_view = R.id.list_recycler_view;
    public static final int list_swipe_refresh = R.id.list_swipe_refresh;
    public static final int pager = R.id.pager;
    public static final int place_holder = R.id.place_holder;
    public static final int profile_avatar = R.id.profile_avatar;
    public static final int profile_avatar_badge = R.id.profile_avatar_badge;
    public static final int profile_divider = R.id.profile_divider;
    public static final int profile_info_container = R.id.profile_info_container;
    public static final int profile_menu_button = R.id.profile_menu_button;
    public static final int profile_name = R.id.profile_name;
    /**
     * profile_stat1 to profile_stat3 each name a separate view. A fourth stat needs both a new
     * R.id entry and a new field here.
     */
    public static final int profile_stat1 = R.id.profile_stat1;
    public static final int profile_stat2 = R.id.profile_stat2;
    public static final int profile_stat3 = R.id.profile_stat3;
    public static final int radio_first = R.id.radio_first;
    public static final int radio_group = R.id.radio_group;
    public static final int radio_place_holder = R.id.radio_place_holder;
    public static final int radio_second = R.id.radio_second;
    public static final int radio_third = R.id.radio_third;
    public static final int radio_title = R.id.radio_title;
    public static final int refresh_content = R.id.refresh_content;
    public static final int refresh_toolbar = R.id.refresh_toolbar;
    public static final int section_header = R.id.section_header;
    public static final int stats_icon1 = R.id.stats_icon1;
    public static final int stats_icon2 = R.id.stats_icon2;
    public static final int stats_label1 = R.id.stats_label1;
    public static final int stats_label2 = R.id.stats_label2;
    public static final int stats_title = R.id.stats_title;
    public static final int tabs = R.id.tabs;
    public static final int toolbar = R.id.toolbar;
    public static final int two_label_subtitle = R.id.two_label_subtitle;
    public static final int two_label_title = R.id.two_label_title;
    /**
     * The private constructor means the class holds constants only.
     */
    private Ids() {
    }
}
