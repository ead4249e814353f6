/*
 * Checked exception with no state, used as a singleton: the private constructor leaves INSTANCE as
 * the only object built directly, so code throws and matches that one shared value.
 */
package main.community.app.network.comment.exception;

public final class CommentClaimException extends Exception {

    public static final CommentClaimException INSTANCE = new CommentClaimException();

    private CommentClaimException() {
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

        if (!(other instanceof CommentClaimException)) {
            return false;
        }

        // Any two objects of this class are equal because the class has no fields, and the
        // constant hashCode agrees with that.
        return true;
    }

    @Override
    public int hashCode() {
        return 836844317;
    }

    @Override
    public String toString() {
        return "CommentClaimException";
    }
}
