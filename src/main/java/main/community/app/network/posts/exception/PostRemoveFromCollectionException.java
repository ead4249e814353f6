/*
 * Stateless checked exception exposed as INSTANCE. Its private constructor and readResolve keep
 * one canonical value for code that throws or matches it.
 */
package main.community.app.network.posts.exception;

public final class PostRemoveFromCollectionException extends Exception {

    public static final PostRemoveFromCollectionException INSTANCE = new PostRemoveFromCollectionException();

    private PostRemoveFromCollectionException() {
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

        if (!(other instanceof PostRemoveFromCollectionException)) {
            return false;
        }

        // Equality reduces to the type check because there are no fields, which the fixed hashCode
        // below matches.
        return true;
    }

    @Override
    public int hashCode() {
        return 1440185858;
    }

    @Override
    public String toString() {
        return "PostRemoveFromCollectionException";
    }
}
