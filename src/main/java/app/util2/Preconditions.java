package app.util2;

public class Preconditions {

    /**
     * Throws an {@link AssertionError} if the object is null
     *
     * @param obj     object for check
     * @param message object name
     * @param <T>     generic type for checking object
     */
    public static <T> void checkNotNull(T obj, String message) throws AssertionError {
        // Throws AssertionError rather than an Exception, so catch blocks for Exception do not
        // intercept it.
        if (obj == null) {
            throw new AssertionError(message + " can't be null.");
        }
    }
}
