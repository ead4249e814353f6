/*
 * Holds string resource ids for the profile screens, copied from R.string of package res because
 * no R is imported. A caller turns each id into text through a resource lookup.
 */
package res;

/**
 * String resources of the profile screens.
 */
public final class EditProfileStrings {
    public static final int levelFormat = R.string.level_format;

    public static final int confirmMessage = R.string.confirm_message;
    public static final int followedTagsOtherTitle = R.string.followed_tags_other_title;
    public static final int followedTagsSelfTitle = R.string.followed_tags_self_title;
    public static final int infoTitle = R.string.info_title;
    public static final int loadError = R.string.load_error;
    public static final int managedBoardsTab = R.string.managed_boards_tab;
    public static final int myBoardsTab = R.string.my_boards_tab;
    public static final int updateError = R.string.update_error;
    public static final int updateSuccess = R.string.update_success;
    /**
     * No instances are made, so the fields are read statically.
     */
    private EditProfileStrings() {
    }
}
