/*
 * Stateless checked exception exposed as INSTANCE. The private constructor and readResolve keep a
 * single canonical value for throwing and equality checks.
 */
package main.community.app.network.info.exception;

public final class InfoPricesException extends Exception {

    public static final InfoPricesException INSTANCE = new InfoPricesException();

    private InfoPricesException() {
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

        if (!(other instanceof InfoPricesException)) {
            return false;
        }

        // No fields exist, so any object of this class equals any other, and the fixed hash stays
        // consistent.
        return true;
    }

    @Override
    public int hashCode() {
        return 270521343;
    }

    @Override
    public String toString() {
        return "InfoPricesException";
    }
}
