package app.main;

import is.mdk.app.R;

/**
 * String resource ids used by the main screens.
 */
public final class StringIds {
    public static final int infoMessage = R.string.post_deleted;
    public static final int errorMessage = R.string.post_deleted_by_moderator;
    public static final int onboardingMessage1 = R.string.onboarding_message1;
    public static final int onboardingMessage2 = R.string.onboarding_message2;
    public static final int onboardingMessage3 = R.string.onboarding_message3;
    public static final int onboardingMessage4 = R.string.onboarding_message4;
    public static final int onboardingMessage5 = R.string.onboarding_message5;
    public static final int onboardingMessage6 = R.string.onboarding_message6;
    public static final int onboardingMessage7 = R.string.onboarding_message7;
    public static final int onboardingMessage8 = R.string.onboarding_message8;
    public static final int onboardingMessage9 = R.string.onboarding_message9;
    public static final int onboardingMessage10 = R.string.onboarding_message10;
    public static final int onboardingMessage11 = R.string.onboarding_message11;
    public static final int onboardingMessage12 = R.string.onboarding_message12;
    public static final int onboardingMessage13 = R.string.onboarding_message13;
    public static final int onboardingMessage14 = R.string.onboarding_message14;
    public static final int onboardingMessage15 = R.string.onboarding_message15;
    public static final int onboardingMessage16 = R.string.onboarding_message16;
    public static final int onboardingMessage17 = R.string.onboarding_message17;
    public static final int INFO_MESSAGE = R.string.info_message;
    public static final int INFO_TITLE = R.string.info_title;
    public static final int OK = R.string.ok;
    public static final int CANCEL = R.string.cancel;
}
