/*
 * Holds the view ids of the shared screen bindings as constants copied from R.id and renamed to
 * camelCase. Some of these ids also appear in other holder classes under other names. The class
 * has no state or logic.
 */
package app.resources;

import is.mdk.app.R;

/**
 * View ids of the shared screen bindings (app.screen).
 */
public final class Id {
    public static final int actionLayout = R.id.action_layout;
    public static final int avatar = R.id.avatar;
    public static final int backIcon = R.id.back_icon;
    /**
     * The top and bottom frames and dividers come as matched pairs.
     */
    public static final int bottomDivider = R.id.bottom_divider;
    public static final int bottomFrame = R.id.bottom_frame;
    public static final int button = R.id.button;
    public static final int buttonBar = R.id.button_bar;
    public static final int closeButton = R.id.close_button;
    public static final int contentLayout = R.id.content_layout;
    public static final int coverImage = R.id.cover_image;
    public static final int divider = R.id.divider;
    public static final int editAction = R.id.edit_action;
    /**
     * Email and password each have an input id and a separate layout id beside it.
     */
    public static final int emailInput = R.id.email_input;
    public static final int emailLayout = R.id.email_layout;
    public static final int emptyText = R.id.empty_text;
    public static final int footerLayout = R.id.footer_layout;
    public static final int header = R.id.header;
    public static final int hintText = R.id.hint_text;
    public static final int icon = R.id.icon;
    /**
     * This has the same R.id.icon_image value as ViewIds.icon_image; icon, above, is a different
     * id.
     */
    public static final int iconImage = R.id.icon_image;
    public static final int image = R.id.image;
    public static final int inputText = R.id.input_text;
    public static final int itemList = R.id.item_list;
    public static final int leftButton = R.id.left_button;
    public static final int list = R.id.list;
    public static final int mediaView = R.id.media_view;
    public static final int menuButton = R.id.menu_button;
    public static final int moreButton = R.id.more_button;
    public static final int nameText = R.id.name_text;
    public static final int passwordInput = R.id.password_input;
    public static final int passwordLayout = R.id.password_layout;
    /**
     * placeHolder and searchPlaceHolder are two different ids.
     */
    public static final int placeHolder = R.id.place_holder;
    public static final int rightButton = R.id.right_button;
    /**
     * The search ids cover its edit text, icon, layout, placeholder and recycler view.
     */
    public static final int searchEditText = R.id.search_edit_text;
    public static final int searchIcon = R.id.search_icon;
    public static final int searchLayout = R.id.search_layout;
    public static final int searchPlaceHolder = R.id.search_place_holder;
    public static final int searchRecyclerView = R.id.search_recycler_view;
    public static final int sendButton = R.id.send_button;
    public static final int submitButton = R.id.submit_button;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int tabLayout = R.id.tab_layout;
    /**
     * This has the same R.id.title_text value as ViewIds.title_text.
     */
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int topDivider = R.id.top_divider;
    public static final int topFrame = R.id.top_frame;
    public static final int userAvatar = R.id.user_avatar;
    public static final int userNameText = R.id.user_name_text;

    /**
     * The constructor is private, so the class only serves its static fields.
     */
    private Id() {
    }
}
