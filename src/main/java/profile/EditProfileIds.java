package profile;

/**
 * Ids of the appearance settings' theme options.
 */
public final class EditProfileIds {
    public static final int appearanceSystem = R.id.radio_first;
    public static final int appearanceLight = R.id.radio_second;
    public static final int appearanceDark = R.id.radio_third;
}
