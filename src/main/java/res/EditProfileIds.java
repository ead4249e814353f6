package res;

/**
 * View ids of the profile screens.
 */
public final class EditProfileIds {
    public static final int referralBanner = R.id.referral_banner;

    public static final int headerFirstText = R.id.header_first_text;
    public static final int headerSecondText = R.id.header_second_text;
    public static final int headerGuideline = R.id.header_guideline;
    public static final int headerCaption = R.id.header_caption;
    public static final int headerCloseButton = R.id.header_close_button;
    private EditProfileIds() {
    }
}
