/*
 * Checked exception with no fields, exposed as the single INSTANCE. Callers throw it and test for
 * it by identity or by equals, which give the same answer.
 */
package main.community.app.network.comment.exception;

public final class CommentPinException extends Exception {

    public static final CommentPinException INSTANCE = new CommentPinException();

    private CommentPinException() {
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

        if (!(other instanceof CommentPinException)) {
            return false;
        }

        // Equality needs only a type check because the class holds no data. The constant hashCode
        // keeps equal objects hashing alike.
        return true;
    }

    @Override
    public int hashCode() {
        return -611088284;
    }

    @Override
    public String toString() {
        return "CommentPinException";
    }
}
