/*
 * Gathers string resource ids under short constant names for code in this package.
 */
package js;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileStrings {
    public static final int UnbanSuccess = R.string.unban_success;
    public static final int UnmuteSuccess = R.string.unmute_success;
    public static final int error_something_wrong = R.string.error_something_wrong;
    public static final int muted_posts_enabled = R.string.muted_posts_enabled;
    public static final int title_banlists_setting = R.string.title_banlists_setting;
    public static final int title_banned_account_profile = R.string.title_banned_account_profile;

    /**
     * The private constructor keeps this holder of constants from being instantiated from outside.
     */
    private EditProfileStrings() {
    }
}
