package main.community.app.network.users.exception;

/**
 * A checked exception with no message or cause, reached through one shared instance and compared
 * by type, so all instances are equal.
 */
public final class UserAvatarException extends Exception {
    public static final UserAvatarException INSTANCE = new UserAvatarException();

    private UserAvatarException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserAvatarException);
    }

    @Override
    public final int hashCode() {
        // Constant because every instance is equal to every other; a varying hash would break
        // hash-based collections.
        return -2044374529;
    }

    @Override
    public final String toString() {
        return "UserAvatarException";
    }
}
