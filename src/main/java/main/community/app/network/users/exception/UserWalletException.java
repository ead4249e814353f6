package main.community.app.network.users.exception;

/**
 * A checked exception with no message or cause, used as one shared instance; every instance is
 * equal, shares one hash and prints its type name.
 */
public final class UserWalletException extends Exception {
    public static final UserWalletException INSTANCE = new UserWalletException();

    private UserWalletException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserWalletException);
    }

    @Override
    public final int hashCode() {
        // Constant so that instances, which equals treats as all the same, also agree on their
        // hash.
        return -167201953;
    }

    @Override
    public final String toString() {
        return "UserWalletException";
    }
}
