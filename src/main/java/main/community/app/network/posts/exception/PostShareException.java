/*
 * Checked exception with no state, kept as one shared INSTANCE. Code throws it and matches it, and
 * readResolve preserves that single identity.
 */
package main.community.app.network.posts.exception;

public final class PostShareException extends Exception {

    public static final PostShareException INSTANCE = new PostShareException();

    private PostShareException() {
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

        if (!(other instanceof PostShareException)) {
            return false;
        }

        // All objects of this class are equal since there is no data, so the hash is one fixed
        // value.
        return true;
    }

    @Override
    public int hashCode() {
        return 746272049;
    }

    @Override
    public String toString() {
        return "PostShareException";
    }
}
