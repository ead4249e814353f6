/*
 * Gathers the string resource ids of screen titles as int constants copied from R, so code in this
 * package names them through one class that cannot be instantiated.
 */
package app.content2;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class ContentStrings {
    public static final int balanceInfoTitle = R.string.balance_info_title;
    public static final int depositTitle = R.string.deposit_title;
    public static final int faqTitle = R.string.faq_title;
    public static final int policyTitle = R.string.policy_title;
    public static final int sendTitle = R.string.send_title;
    public static final int termsOfUseTitle = R.string.terms_of_use_title;
    public static final int userLevelsTitle = R.string.user_levels_title;

    private ContentStrings() {
    }
}
