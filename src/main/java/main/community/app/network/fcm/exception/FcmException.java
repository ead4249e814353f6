/*
 * Checked exception with no state, shared as INSTANCE. Its private constructor and readResolve
 * keep one canonical object for throwing and comparison.
 */
package main.community.app.network.fcm.exception;

public final class FcmException extends Exception {
    /**
     * Its stack trace is filled in once, when this field is set during class initialization, not
     * at each throw.
     */
    public static final FcmException INSTANCE = new FcmException();

    private FcmException() {
        super();
    }

    // Keeps the single instance after deserialization.
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FcmException)) {
            return false;
        }

        // The type check alone decides equality, since the class has no fields.
        return true;
    }

    @Override
    public int hashCode() {
        return 558690947;
    }

    @Override
    public String toString() {
        return "FcmException";
    }
}
