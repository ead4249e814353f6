/*
 * A message-less checked exception reached through its shared instance and compared by type alone,
 * so any two instances are equal.
 */
package main.community.app.network.referral.exception;

public final class ReferralSeenException extends Exception {
    public static final ReferralSeenException INSTANCE = new ReferralSeenException();

    private ReferralSeenException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Only the type check decides equality here, so even two distinct instances compare as
        // equal.
        return this == other || (other instanceof ReferralSeenException);
    }

    @Override
    public final int hashCode() {
        return 724628558;
    }

    @Override
    public final String toString() {
        return "ReferralSeenException";
    }
}
