package main.community.app.network.users.exception;

/**
 * A checked exception with no message, meant for use through its one shared instance, with
 * equality and hash tied only to its type.
 */
public final class UserNotEnoughFameException extends Exception {
    public static final UserNotEnoughFameException INSTANCE = new UserNotEnoughFameException();

    private UserNotEnoughFameException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Type alone decides, so separate instances of this class are still equal.
        return this == other || (other instanceof UserNotEnoughFameException);
    }

    @Override
    public final int hashCode() {
        return 1262402928;
    }

    @Override
    public final String toString() {
        return "UserNotEnoughFameException";
    }
}
