/*
 * Checked exception carrying no message, used as the single shared INSTANCE, with equality and
 * hashing fixed for the whole class.
 */
package main.community.app.network.auth.exception;

public final class AuthRegisterException extends Exception {
  public static final AuthRegisterException INSTANCE = new AuthRegisterException();

  private AuthRegisterException() {
  }

  /**
   * Replaces any deserialized object with INSTANCE, which keeps the object unique.
   */
  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthRegisterException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1288974714;
  }

  @Override
  public final String toString() {
    return "AuthRegisterException";
  }
}
