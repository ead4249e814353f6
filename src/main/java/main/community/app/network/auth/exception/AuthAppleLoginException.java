/*
 * Message-less checked exception exposed as one shared INSTANCE, with equality true for any object
 * of the class and a fixed hash code.
 */
package main.community.app.network.auth.exception;

public final class AuthAppleLoginException extends Exception {
  /**
   * Created once when the class initializes, so its stack trace shows that moment rather than the
   * place where it is later thrown.
   */
  public static final AuthAppleLoginException INSTANCE = new AuthAppleLoginException();

  private AuthAppleLoginException() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthAppleLoginException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1778321414;
  }

  @Override
  public final String toString() {
    return "AuthAppleLoginException";
  }
}
