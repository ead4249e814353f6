/*
 * String ids for the post editor, copied from R.string: five close-dialog actions and two hints.
 */
package app.resources;

import is.mdk.app.R;

/**
 * String resources of the editor's titles, hints and close-dialog buttons.
 */
public final class TitleType {
    public static final int closeWithoutSave = R.string.close_without_save;
    public static final int saveToDraft = R.string.save_to_draft;
    public static final int savePost = R.string.save_post;
    public static final int deletePost = R.string.delete_post;
    public static final int deleteDraft = R.string.delete_draft;

    private TitleType() {
    }

    /**
     * These are declared after the private constructor but are plain static constants like the
     * ones above.
     */
    public static final int textHint = R.string.new_post_text_hint;
    public static final int errorHint = R.string.new_post_title_error;
}
