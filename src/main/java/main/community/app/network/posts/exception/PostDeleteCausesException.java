/*
 * Singleton checked exception with no state. INSTANCE is the only directly created object, and
 * readResolve returns it again after deserialization.
 */
package main.community.app.network.posts.exception;

public final class PostDeleteCausesException extends Exception {

    public static final PostDeleteCausesException INSTANCE = new PostDeleteCausesException();

    private PostDeleteCausesException() {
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

        if (!(other instanceof PostDeleteCausesException)) {
            return false;
        }

        // Any object of this type equals any other since there are no fields, and the hash is one
        // fixed value to agree.
        return true;
    }

    @Override
    public int hashCode() {
        return 212832249;
    }

    @Override
    public String toString() {
        return "PostDeleteCausesException";
    }
}
