/*
 * Lists the actions a bottom menu can offer. Each entry pairs a string resource for its label with
 * an optional drawable resource for its icon. BottomMenuDialogFragment stores the chosen entries
 * in its arguments by name and rebuilds them with valueOf, so each constant's name serves as its
 * key there.
 */
package `is`.mdk.app.base_ui.dialog.bottom

import resources.R

enum class BottomMenuItem(
    val title: Int,
    val icon: Int? = null,
) {
    /**
     * Declaration order sets ordinals and the order of values(), but not what a menu shows: the
     * dialog renders entries in the order of the list given to Factory.create.
     */
    EDIT_PROFILE(R.string.menu_edit_profile, R.drawable.ic_edit_profile),
    INFO(R.string.menu_info, R.drawable.ic_info),
    SETTINGS(R.string.menu_settings, R.drawable.ic_settings),
    SIGN_OUT(R.string.menu_sign_out, R.drawable.ic_sign_out),
    COLLECTIONS(R.string.menu_collections, R.drawable.ic_collections),
    REPORT_PROFILE(R.string.menu_report_profile, R.drawable.ic_report),
    MUTE(R.string.menu_mute, R.drawable.ic_mute),
    UNMUTE(R.string.menu_unmute, R.drawable.ic_unmute),
    /**
     * Several entries share a drawable, as ic_block does from here to BLOCK_ACCESS, so the icon
     * alone does not tell actions apart; doOnClick takes the constant itself.
     */
    ADD_TO_BLACKLIST(R.string.menu_add_to_blacklist, R.drawable.ic_block),
    REMOVE_FROM_BLACKLIST(R.string.menu_remove_from_blacklist, R.drawable.ic_block),
    BLOCK_DAY(R.string.menu_block_day, R.drawable.ic_block),
    BLOCK_MONTH(R.string.menu_block_month, R.drawable.ic_block),
    BLOCK_FOREVER(R.string.menu_block_forever, R.drawable.ic_block),
    BLOCK_ACCESS(R.string.menu_block_access, R.drawable.ic_block),

    SHARE(R.string.menu_share, R.drawable.ic_share),
    BOARD_ADD_FAVORITES(R.string.menu_board_add_favorites, R.drawable.ic_collections),
    /**
     * Removal entries such as this one and REMOVE_FROM_COLLECTION use ic_collections_remove,
     * pairing with the ic_collections icon of the matching add entry.
     */
    BOARD_REMOVE_FAVORITES(R.string.menu_board_remove_favorites, R.drawable.ic_collections_remove),
    SUPPORT(R.string.menu_support, R.drawable.ic_support),
    BOARD_FUND(R.string.menu_board_fund, R.drawable.ic_fund),
    BOARD_COIN_ADDRESS(R.string.menu_board_coin_address, R.drawable.ic_coin_address),
    FILTER_ALL(R.string.menu_filter_all),
    FILTER_RU(R.string.menu_filter_ru),
    FILTER_EN(R.string.menu_filter_en),

    ADD_TO_COLLECTION(R.string.menu_add_to_collection, R.drawable.ic_collections),
    REMOVE_FROM_COLLECTION(R.string.menu_remove_from_collection, R.drawable.ic_collections_remove),
    EDIT_POST(R.string.menu_edit_post, R.drawable.ic_edit_post),
    REPORT_POST(R.string.menu_report_post, R.drawable.ic_report),
    HIDE(R.string.menu_hide, R.drawable.ic_mute),
    REMOVE_POST(R.string.menu_remove_post, R.drawable.ic_delete),
    REMOVE_POST_FROM_BOARD(R.string.menu_remove_post_from_board, R.drawable.ic_remove_from_board),

    BOARD_MODERATOR_OPTIONS(R.string.menu_board_moderator_options, R.drawable.ic_board_moderator),

    POST_MODERATOR_OPTIONS(R.string.menu_post_moderator_options, R.drawable.ic_post_moderator),
    POST_MODERATE_REMOVE(R.string.menu_post_moderate_remove, R.drawable.ic_delete),
    /**
     * The ban and block variants differ from each other only by title, and all of them show
     * ic_block.
     */
    POST_MODERATE_REMOVE_BAN_DAY(R.string.menu_post_moderate_remove_ban_day, R.drawable.ic_block),
    POST_MODERATE_REMOVE_BAN_MONTH(R.string.menu_post_moderate_remove_ban_month, R.drawable.ic_block),
    POST_MODERATE_REMOVE_BAN_FOREVER(R.string.menu_post_moderate_remove_ban_forever, R.drawable.ic_block),
    POST_MODERATE_REMOVE_BLOCK(R.string.menu_post_moderate_remove_block, R.drawable.ic_block),
    BOARD_MODERATE_NOTIFY(R.string.menu_board_moderate_notify, R.drawable.ic_notify),

    BOARD_MODERATE_REWARD(R.string.menu_board_moderate_reward, R.drawable.ic_reward),
    BOARD_MODERATE_PIN_POST(R.string.menu_board_moderate_pin_post, R.drawable.ic_pin),
    BOARD_MODERATE_UNPIN_POST(R.string.menu_board_moderate_unpin_post, R.drawable.ic_unpin),

    BOARD_MODERATE_PIN_NOTIFY(R.string.menu_board_moderate_pin_notify, R.drawable.ic_pin_notify),
    BOARD_MODERATE_REMOVE_BLOCK(R.string.menu_board_moderate_remove_block, R.drawable.ic_block),
}
