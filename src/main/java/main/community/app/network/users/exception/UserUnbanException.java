package main.community.app.network.users.exception;

/**
 * One shared checked exception with no message or cause, compared by type so every instance
 * matches.
 */
public final class UserUnbanException extends Exception {
    /**
     * Its stack trace is captured once at class initialization and reused on every throw.
     */
    public static final UserUnbanException INSTANCE = new UserUnbanException();

    private UserUnbanException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserUnbanException);
    }

    @Override
    public final int hashCode() {
        return -558345744;
    }

    @Override
    public final String toString() {
        return "UserUnbanException";
    }
}
