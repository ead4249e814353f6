package res;

/**
 * String resources of the profile screens.
 */
public final class EditProfileStrings {
    public static final int levelFormat = R.string.level_format;

    private EditProfileStrings() {
    }
}
