/*
 * Checked exception with no message or fields, available only as the shared INSTANCE; equals
 * treats any object of the class as equal, and hashCode is a constant.
 */
package main.community.app.network.auth.exception;

public final class AuthRemoveSocialEmptyException extends Exception {
  /**
   * Built when the class initializes, so the stack trace it carries comes from that moment, not
   * from the place where it is thrown.
   */
  public static final AuthRemoveSocialEmptyException INSTANCE = new AuthRemoveSocialEmptyException();

  private AuthRemoveSocialEmptyException() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthRemoveSocialEmptyException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1719803033;
  }

  @Override
  public final String toString() {
    return "AuthRemoveSocialEmptyException";
  }
}
