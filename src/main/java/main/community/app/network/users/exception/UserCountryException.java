package main.community.app.network.users.exception;

/**
 * A single shared checked exception with no message, where equality, hash and text depend only on
 * the type.
 */
public final class UserCountryException extends Exception {
    /**
     * Its stack trace is captured once, when the class is initialized, not at each throw.
     */
    public static final UserCountryException INSTANCE = new UserCountryException();

    private UserCountryException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserCountryException);
    }

    @Override
    public final int hashCode() {
        return 1259729776;
    }

    @Override
    public final String toString() {
        return "UserCountryException";
    }
}
