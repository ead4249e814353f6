/*
 * Stateless singleton checked exception. Its private constructor leaves INSTANCE as the only
 * directly built object, and readResolve maps deserialized copies back to it.
 */
package main.community.app.network.notifications.exception;

public final class NotificationsUnreadException extends Exception {

    public static final NotificationsUnreadException INSTANCE = new NotificationsUnreadException();

    private NotificationsUnreadException() {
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

        if (!(other instanceof NotificationsUnreadException)) {
            return false;
        }

        // With no fields to compare, any instance equals any other, and the constant hash keeps
        // that consistent.
        return true;
    }

    @Override
    public int hashCode() {
        return 967629220;
    }

    @Override
    public String toString() {
        return "NotificationsUnreadException";
    }
}
