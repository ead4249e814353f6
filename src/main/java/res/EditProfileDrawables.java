package res;

/**
 * Drawable resources of the edit-profile screen.
 */
public final class EditProfileDrawables {
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;

    private EditProfileDrawables() {
    }
}
