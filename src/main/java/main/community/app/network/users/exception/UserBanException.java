package main.community.app.network.users.exception;

/**
 * One shared checked exception with no message; equals, hashCode and toString ignore everything
 * but the type.
 */
public final class UserBanException extends Exception {
    /**
     * Created at class initialization, so rethrowing it reuses that single stack trace.
     */
    public static final UserBanException INSTANCE = new UserBanException();

    private UserBanException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserBanException);
    }

    @Override
    public final int hashCode() {
        return -978490729;
    }

    @Override
    public final String toString() {
        return "UserBanException";
    }
}
