package res;

/**
 * Text styles of the profile header.
 */
public final class EditProfileStyles {
    public static final int hiddenLevelText = R.style.hidden_level_text;

    private EditProfileStyles() {
    }
}
