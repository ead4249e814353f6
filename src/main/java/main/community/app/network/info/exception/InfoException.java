/*
 * Singleton checked exception with no fields. INSTANCE is the only directly built object, so code
 * throws and matches this shared value.
 */
package main.community.app.network.info.exception;

public final class InfoException extends Exception {

    public static final InfoException INSTANCE = new InfoException();

    private InfoException() {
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

        if (!(other instanceof InfoException)) {
            return false;
        }

        // Every instance is equal because there is nothing to compare, which the constant hashCode
        // mirrors.
        return true;
    }

    @Override
    public int hashCode() {
        return -1656707927;
    }

    @Override
    public String toString() {
        return "InfoException";
    }
}
