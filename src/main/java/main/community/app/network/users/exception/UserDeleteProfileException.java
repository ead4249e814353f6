package main.community.app.network.users.exception;

/**
 * A checked exception with no message or cause, used through one shared instance; all instances
 * compare equal and print only the type name.
 */
public final class UserDeleteProfileException extends Exception {
    public static final UserDeleteProfileException INSTANCE = new UserDeleteProfileException();

    private UserDeleteProfileException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object of this type is equal here, so identity is not required for a match.
        return this == other || (other instanceof UserDeleteProfileException);
    }

    @Override
    public final int hashCode() {
        return 1636060488;
    }

    @Override
    public final String toString() {
        return "UserDeleteProfileException";
    }
}
