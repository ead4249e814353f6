/*
 * Gathers the integer ids of layouts, plus one menu, under field names that callers use instead of
 * the resource names. Each field only copies an existing resource id, and the private constructor
 * keeps the class from being instantiated.
 */
package app.post2;

import is.mdk.app.R;

/**
 * Layouts (and the comment menu) of the post screen, its comment views and the bindings of app.binding3.
 */
public final class LayoutIds {
    /**
     * comment and commentItem are two distinct layouts, comment and comment_item.
     */
    public static final int comment = R.layout.comment;
    public static final int commentItem = R.layout.comment_item;
    public static final int comment_input = R.layout.comment_input;
    public static final int container = R.layout.container;
    public static final int counters = R.layout.counters;
    public static final int divider = R.layout.divider;
    public static final int emptyFrame = R.layout.empty_frame;
    public static final int empty_state = R.layout.empty_state;
    public static final int linkPreview = R.layout.link_preview;
    public static final int loading = R.layout.loading;
    public static final int loadingFooter = R.layout.loading_footer;
    public static final int loading_cover = R.layout.loading_cover;
    /**
     * markdown and userHeader point at the post2_-prefixed layouts, so their field names drop that
     * prefix.
     */
    public static final int markdown = R.layout.post2_markdown;
    public static final int pager = R.layout.pager;
    public static final int placeHolderRecycler = R.layout.place_holder_recycler;
    public static final int place_holder_list = R.layout.place_holder_list;
    public static final int place_holder_view = R.layout.place_holder_view;
    public static final int placeholder = R.layout.placeholder;
    public static final int playerWidget = R.layout.player_widget;
    public static final int profile_header = R.layout.profile_header;
    public static final int recycler_state = R.layout.recycler_state;
    public static final int shimmer = R.layout.shimmer;
    public static final int text = R.layout.text;
    public static final int textLabel = R.layout.text_label;
    public static final int titleSubtitle = R.layout.title_subtitle;
    public static final int userHeader = R.layout.post2_user_header;
    public static final int userSummary = R.layout.user_summary;
    public static final int view_comment_image = R.layout.view_comment_image;
    /**
     * webView and web_view hold the same web_view id, so either name inflates the same layout.
     */
    public static final int webView = R.layout.web_view;
    /**
     * web_page is a separate layout from web_view, despite the similar name.
     */
    public static final int web_page = R.layout.web_page;
    public static final int web_view = R.layout.web_view;
    /**
     * This is a menu resource id, not a layout, so it suits menu inflation rather than view
     * inflation.
     */
    public static final int comment_popup_menu = R.menu.comment_popup_menu;

    private LayoutIds() {
    }

    /**
     * This is an ordinary layout id like the fields above, even though it is declared after the
     * constructor.
     */
    public static final int hide_dialog = R.layout.hide_dialog;
}
