/*
 * Holds string resource ids from is.mdk.app.R for the board chooser, where field names differ from
 * resource names. For example, tagsTitle reads add_board_own_title, moreTagsTitle reads
 * add_board_other_title, and discardMessage reads choose_board.
 */
package res;

import is.mdk.app.R;

/**
 * Texts of the board chooser (the new post's "choose board" screen).
 */
public final class StringIds {
    public static final int tagsTitle = R.string.add_board_own_title;
    public static final int tagsEmptyText = R.string.add_board_own_empty;
    public static final int moreTagsTitle = R.string.add_board_other_title;
    public static final int moreTagsEmptyText = R.string.add_board_other_empty;
    public static final int userTitle = R.string.add_board_user_title;
    public static final int tagsSelectedTitle = R.string.add_board_followed_title;
    public static final int discardMessage = R.string.choose_board;
    public static final int blacklist_error = R.string.blacklist_error;

    /**
     * The private constructor means constants only.
     */
    private StringIds() {
    }
}
