/*
 * Stateless checked exception held as a singleton in INSTANCE. Because its constructor is private,
 * code elsewhere throws and recognises this one shared value.
 */
package main.community.app.network.explore.exception;

public final class ExploreEmptyException extends Exception {

    public static final ExploreEmptyException INSTANCE = new ExploreEmptyException();

    private ExploreEmptyException() {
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

        if (!(other instanceof ExploreEmptyException)) {
            return false;
        }

        // All instances are equal because no state exists, so the fixed hashCode below stays
        // consistent with equals.
        return true;
    }

    @Override
    public int hashCode() {
        return -635412844;
    }

    @Override
    public String toString() {
        return "ExploreEmptyException";
    }
}
