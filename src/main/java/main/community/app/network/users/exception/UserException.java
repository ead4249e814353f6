package main.community.app.network.users.exception;

/**
 * One shared checked exception without message or cause; every instance compares equal and returns
 * the same hash.
 */
public final class UserException extends Exception {
    /**
     * Created once during class initialization, so its stack trace reflects that point rather than
     * where it is thrown.
     */
    public static final UserException INSTANCE = new UserException();

    private UserException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserException);
    }

    @Override
    public final int hashCode() {
        return 128104984;
    }

    @Override
    public final String toString() {
        return "UserException";
    }
}
