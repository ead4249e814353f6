/*
 * Checked exception with no message, shared as the single INSTANCE; readResolve, equals and
 * hashCode make every copy behave as that one object.
 */
package main.community.app.network.auth.exception;

public final class AuthLoginException extends Exception {
  public static final AuthLoginException INSTANCE = new AuthLoginException();

  private AuthLoginException() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthLoginException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A fixed constant keeps hashing consistent with equals, which treats every instance as the
    // same.
    return 799438732;
  }

  @Override
  public final String toString() {
    return "AuthLoginException";
  }
}
