package main.community.app.network.users.exception;

/**
 * A checked exception with no message, used as one shared instance; all instances count as equal,
 * share one hash and print the bare type name.
 */
public final class ProfileBannerException extends Exception {
    public static final ProfileBannerException INSTANCE = new ProfileBannerException();

    private ProfileBannerException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ProfileBannerException);
    }

    @Override
    public final int hashCode() {
        // A fixed value, so every instance hashes alike, which equals needs since all instances
        // compare equal.
        return -421337402;
    }

    @Override
    public final String toString() {
        return "ProfileBannerException";
    }
}
