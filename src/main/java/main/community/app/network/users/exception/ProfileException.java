package main.community.app.network.users.exception;

/**
 * A single shared checked exception without message or cause, whose equality, hash and text rest
 * on its type alone.
 */
public final class ProfileException extends Exception {
    /**
     * The stack trace is filled in when this instance is created, not each time it is thrown.
     */
    public static final ProfileException INSTANCE = new ProfileException();

    private ProfileException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ProfileException);
    }

    @Override
    public final int hashCode() {
        return -1546837294;
    }

    @Override
    public final String toString() {
        return "ProfileException";
    }
}
