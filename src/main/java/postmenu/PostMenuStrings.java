/*
 * Re-exposes the app's R.string ids for the post menu's community-tag prompts under the same
 * names, so code in this package can refer to them directly. The values are resource ids, to be
 * resolved into text through Resources.
 */
package postmenu;

import is.mdk.app.R;

/**
 * String resources of the post menu's tag chooser prompts.
 */
public final class PostMenuStrings {
    public static final int app_post_chose_community_tag = R.string.app_post_chose_community_tag;
    public static final int app_post_chose_community_tag_info = R.string.app_post_chose_community_tag_info;
    public static final int app_post_chose_community_tag_2 = R.string.app_post_chose_community_tag_2;
    public static final int app_post_chose_community_tag_3 = R.string.app_post_chose_community_tag_3;
    public static final int app_post_chose_community_tag_4 = R.string.app_post_chose_community_tag_4;
    public static final int app_post_chose_community_tag_5 = R.string.app_post_chose_community_tag_5;
}
