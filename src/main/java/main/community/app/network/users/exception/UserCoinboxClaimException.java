package main.community.app.network.users.exception;

/**
 * A message-less checked exception meant to be used through its single shared instance, with
 * equality and hashing based only on its type.
 */
public final class UserCoinboxClaimException extends Exception {
    public static final UserCoinboxClaimException INSTANCE = new UserCoinboxClaimException();

    private UserCoinboxClaimException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // The instanceof test alone decides, so distinct instances of this type still compare
        // equal.
        return this == other || (other instanceof UserCoinboxClaimException);
    }

    @Override
    public final int hashCode() {
        return 1134051318;
    }

    @Override
    public final String toString() {
        return "UserCoinboxClaimException";
    }
}
