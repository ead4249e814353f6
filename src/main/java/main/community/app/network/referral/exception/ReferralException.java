/*
 * A checked exception with no message or cause, used through one shared instance; equality, hash
 * and text depend only on the type.
 */
package main.community.app.network.referral.exception;

public final class ReferralException extends Exception {
    /**
     * Created once during class initialization, so its stack trace records that moment rather than
     * any later throw site.
     */
    public static final ReferralException INSTANCE = new ReferralException();

    private ReferralException() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ReferralException);
    }

    @Override
    public final int hashCode() {
        return 1338815881;
    }

    @Override
    public final String toString() {
        return "ReferralException";
    }
}
