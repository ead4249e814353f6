package main.community.app.network.users.exception;

/**
 * A message-less checked exception used through its shared instance; any two instances are equal
 * and hash to one fixed value.
 */
public final class UserActivityException extends Exception {
    public static final UserActivityException INSTANCE = new UserActivityException();

    private UserActivityException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserActivityException);
    }

    @Override
    public final int hashCode() {
        return -308670775;
    }

    @Override
    public final String toString() {
        // Gives only the type name, since no message or state exists to show.
        return "UserActivityException";
    }
}
