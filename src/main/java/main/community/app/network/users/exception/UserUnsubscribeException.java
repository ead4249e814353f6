package main.community.app.network.users.exception;

/**
 * A message-less checked exception used through one shared instance, with equality and hashing
 * resting solely on the type.
 */
public final class UserUnsubscribeException extends Exception {
    public static final UserUnsubscribeException INSTANCE = new UserUnsubscribeException();

    private UserUnsubscribeException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // The instanceof check alone governs equality, so two distinct instances of this type
        // still compare equal.
        return this == other || (other instanceof UserUnsubscribeException);
    }

    @Override
    public final int hashCode() {
        return -1452364011;
    }

    @Override
    public final String toString() {
        return "UserUnsubscribeException";
    }
}
