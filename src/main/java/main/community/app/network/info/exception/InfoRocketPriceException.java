/*
 * Checked exception without state, used as a singleton through INSTANCE. Callers throw this shared
 * object and compare against it rather than creating new ones.
 */
package main.community.app.network.info.exception;

public final class InfoRocketPriceException extends Exception {

    public static final InfoRocketPriceException INSTANCE = new InfoRocketPriceException();

    private InfoRocketPriceException() {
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

        if (!(other instanceof InfoRocketPriceException)) {
            return false;
        }

        // Equality rests on the type check alone because the class carries no data. The constant
        // hashCode matches that.
        return true;
    }

    @Override
    public int hashCode() {
        return -1820524448;
    }

    @Override
    public String toString() {
        return "InfoRocketPriceException";
    }
}
