package main.community.app.network.users.exception;

/**
 * A checked exception without message or cause, used as one shared instance; every instance is
 * equal and prints just the type name.
 */
public final class UserCoinboxException extends Exception {
    public static final UserCoinboxException INSTANCE = new UserCoinboxException();

    private UserCoinboxException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserCoinboxException);
    }

    @Override
    public final int hashCode() {
        // Fixed so that all instances, being equal to one another, also share one hash code.
        return 2000377324;
    }

    @Override
    public final String toString() {
        return "UserCoinboxException";
    }
}
