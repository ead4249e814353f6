package main.community.app.network.users.exception;

/**
 * A message-less checked exception reached through its shared instance, with equals, hashCode and
 * toString based on the type alone.
 */
public final class UserDescriptionException extends Exception {
    public static final UserDescriptionException INSTANCE = new UserDescriptionException();

    private UserDescriptionException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserDescriptionException);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps the contract with equals, under which every instance is equal to
        // every other.
        return 1925674570;
    }

    @Override
    public final String toString() {
        return "UserDescriptionException";
    }
}
