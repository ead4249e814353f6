package res;

/**
 * Dimension resources of the profile header.
 */
public final class EditProfileDimens {
    public static final int backButtonMargin = R.dimen.back_button_margin;

    private EditProfileDimens() {
    }
}
