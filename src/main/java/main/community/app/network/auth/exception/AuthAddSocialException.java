/*
 * Checked exception with no message or fields, used only through the shared INSTANCE because the
 * constructor is private; all instances compare equal and share one hash code.
 */
package main.community.app.network.auth.exception;

public final class AuthAddSocialException extends Exception {
  public static final AuthAddSocialException INSTANCE = new AuthAddSocialException();

  private AuthAddSocialException() {
  }

  /**
   * Deserializing returns INSTANCE, so no second object survives a serialization round trip.
   */
  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthAddSocialException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1978590681;
  }

  @Override
  public final String toString() {
    return "AuthAddSocialException";
  }
}
