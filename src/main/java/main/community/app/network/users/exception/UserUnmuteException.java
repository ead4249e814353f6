package main.community.app.network.users.exception;

/**
 * A checked exception without message, reached through its single shared instance; all instances
 * are equal and hash to one constant.
 */
public final class UserUnmuteException extends Exception {
    public static final UserUnmuteException INSTANCE = new UserUnmuteException();

    private UserUnmuteException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserUnmuteException);
    }

    @Override
    public final int hashCode() {
        return 1466944326;
    }

    @Override
    public final String toString() {
        // Returns the type name alone, as there is no message or state to include.
        return "UserUnmuteException";
    }
}
