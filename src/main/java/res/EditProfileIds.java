/*
 * Gathers the profile screens' view ids as named int constants, each copied from the matching R.id
 * entry when the class is initialized. R is not imported here, so it resolves inside package res
 * and not to the is.mdk.app.R that other classes in this package import. Adding such an import
 * would switch every field to that class's ids. Callers pass these ints to view lookups, and a
 * lookup finds nothing for an id the inflated layout does not declare.
 */
package res;

/**
 * View ids of the profile screens.
 */
public final class EditProfileIds {
    /**
     * The field name favoritesWidget differs from its resource name, info_favorites_widget, so
     * search layouts by the resource name when tracing where a view comes from.
     */
    public static final int referralBanner = R.id.referral_banner;
    public static final int favoritesWidget = R.id.info_favorites_widget;

    /**
     * A field name need not match its resource spelling exactly. For example, toolBar reads
     * tool_bar and swipeListScreenRefresh reads swipe_list_screen_refresh.
     */
    public static final int headerFirstText = R.id.header_first_text;
    public static final int headerSecondText = R.id.header_second_text;
    public static final int headerGuideline = R.id.header_guideline;
    public static final int headerCaption = R.id.header_caption;
    public static final int headerCloseButton = R.id.header_close_button;
    public static final int actionButton = R.id.action_button;
    public static final int actionText = R.id.action_text;
    public static final int applyButton = R.id.apply_button;
    public static final int cancelButton = R.id.cancel_button;
    public static final int fab = R.id.fab;
    public static final int fabContainer = R.id.fab_container;
    public static final int firstText = R.id.first_text;
    public static final int flipHorizontallyButton = R.id.flip_horizontally_button;
    public static final int flipVerticallyButton = R.id.flip_vertically_button;
    public static final int listPlaceHolder = R.id.list_place_holder;
    public static final int listRecyclerView = R.id.list_recycler_view;
    public static final int placeHolder = R.id.place_holder;
    public static final int recyclerContent = R.id.recycler_content;
    public static final int recyclerView = R.id.recycler_view;
    public static final int rotateLeftButton = R.id.rotate_left_button;
    public static final int saveMenuId = R.id.save_menu_id;
    public static final int secondText = R.id.second_text;
    public static final int swipeListRefresh = R.id.swipe_list_refresh;
    public static final int swipeListScreenRefresh = R.id.swipe_list_screen_refresh;
    public static final int swipePlaceHolder = R.id.swipe_place_holder;
    public static final int swipeRecyclerView = R.id.swipe_recycler_view;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int swipeText = R.id.swipe_text;
    public static final int thirdText = R.id.third_text;
    public static final int title = R.id.title;
    public static final int toolBar = R.id.tool_bar;
    public static final int toolbarContainer = R.id.toolbar_container;
    public static final int userTopAvatar = R.id.user_top_avatar;
    public static final int userTopBadge = R.id.user_top_badge;
    public static final int userTopDivider = R.id.user_top_divider;
    public static final int userTopImage = R.id.user_top_image;
    public static final int userTopLabel = R.id.user_top_label;
    public static final int userTopMenuButton = R.id.user_top_menu_button;
    public static final int userTopRow = R.id.user_top_row;
    public static final int userTopSubtitle = R.id.user_top_subtitle;
    public static final int userTopTitle = R.id.user_top_title;
    public static final int workspace = R.id.workspace;
    /**
     * The private constructor keeps the class from being instantiated, so only its static fields
     * are ever read.
     */
    private EditProfileIds() {
    }
}
