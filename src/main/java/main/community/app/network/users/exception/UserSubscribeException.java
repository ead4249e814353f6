package main.community.app.network.users.exception;

/**
 * A message-less checked exception used as a single shared instance; equality, hash and text
 * depend on nothing but its type.
 */
public final class UserSubscribeException extends Exception {
    public static final UserSubscribeException INSTANCE = new UserSubscribeException();

    private UserSubscribeException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserSubscribeException);
    }

    @Override
    public final int hashCode() {
        // A fixed value, because all instances compare equal and so must all hash alike.
        return -597528964;
    }

    @Override
    public final String toString() {
        return "UserSubscribeException";
    }
}
