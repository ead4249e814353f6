package res;

import is.mdk.app.R;

/**
 * Layout resources of the screens.
 */
public final class LayoutIds {
    public static final int activity_item_detail = R.layout.activity_item_detail;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int layout_profile_view = R.layout.layout_profile_view;
    /** Theme of the auth dialog (AuthDialogView shows it as its bottom-sheet theme). */
    public static final int authDialog = R.style.BottomSheetDialogTheme;
    public static final int layout_post_editor = R.layout.layout_post_editor;
    /** Deposit screen: the address, its copy button and a placeholder. */
    public static final int buttonPanel = R.layout.button_panel;
    /** Withdraw screen: address and amount fields, balance texts and the submit button. */
    public static final int textFieldForm = R.layout.text_field_form;

    private LayoutIds() {
    }
    public static final int summary = R.layout.summary;
    /** Balance history: the collapsing header over the transaction list, its rows and date headers. */
    public static final int collapsingRecycler = R.layout.collapsing_recycler;
    public static final int icon_text = R.layout.icon_text;
    public static final int linear_root = R.layout.linear_root;
    public static final int linear_text = R.layout.linear_text;
    /** Buy coins: the list screen, its header, price and coin rows. */
    public static final int swipeList = R.layout.swipe_list;
    public static final int single_text = R.layout.coin_price;
    public static final int two_text = R.layout.two_text;
    public static final int user_header = R.layout.user_header;
    public static final int avatar_row = R.layout.avatar_row;
    public static final int single_button = R.layout.single_button;
    public static final int user_top = R.layout.res_user_top;
    /** Support a board: the amount form. */
    public static final int input_form = R.layout.input_form;
    /** My coins: the collapsing header over the coin list, with its stubs. */
    public static final int appBarDetail = R.layout.app_bar_detail;
    /** The board's fund sheet. */
    public static final int itemRow = R.layout.item_row;
    /** Country list: the toolbar over the list, and its rows. */
    public static final int layout_toolbar_recycler = R.layout.layout_toolbar_recycler;
    public static final int layout_simple_text_view = R.layout.layout_simple_text_view;
}
