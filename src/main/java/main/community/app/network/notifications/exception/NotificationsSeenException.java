/*
 * Stateless checked exception kept as one shared INSTANCE. The private constructor prevents new
 * objects, and readResolve returns the same value after deserialization.
 */
package main.community.app.network.notifications.exception;

public final class NotificationsSeenException extends Exception {

    public static final NotificationsSeenException INSTANCE = new NotificationsSeenException();

    private NotificationsSeenException() {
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

        if (!(other instanceof NotificationsSeenException)) {
            return false;
        }

        // Any two instances are equal since there are no fields. hashCode therefore returns a
        // single constant to stay consistent.
        return true;
    }

    @Override
    public int hashCode() {
        return -576576168;
    }

    @Override
    public String toString() {
        return "NotificationsSeenException";
    }
}
