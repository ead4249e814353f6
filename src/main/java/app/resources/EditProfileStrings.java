/*
 * String ids for the profile settings screens, copied from R.string; a private constructor keeps
 * the class from being created.
 */
package app.resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileStrings {
    public static final int contentLanguageEnglish = R.string.content_language_english;
    public static final int contentLanguageLocal = R.string.content_language_local;
    public static final int postsCountShort = R.string.posts_count_short;
    public static final int settingsContentLanguage = R.string.settings_content_language;

    private EditProfileStrings() {
    }
}
