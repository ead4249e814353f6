/*
 * Singleton checked exception with no fields. Because the constructor is private, INSTANCE is the
 * value that code throws and compares against, even across deserialization.
 */
package main.community.app.network.notifications.exception;

public final class NotificationsSettingsException extends Exception {

    public static final NotificationsSettingsException INSTANCE = new NotificationsSettingsException();

    private NotificationsSettingsException() {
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

        if (!(other instanceof NotificationsSettingsException)) {
            return false;
        }

        // The class has no state, so the type check alone decides equality. The constant hash
        // agrees with this.
        return true;
    }

    @Override
    public int hashCode() {
        return 820236976;
    }

    @Override
    public String toString() {
        return "NotificationsSettingsException";
    }
}
