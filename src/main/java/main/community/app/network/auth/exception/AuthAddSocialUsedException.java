/*
 * Checked exception without a message, reached only through the single INSTANCE; equals, hashCode
 * and toString give the same answer for any object of this class.
 */
package main.community.app.network.auth.exception;

public final class AuthAddSocialUsedException extends Exception {
  public static final AuthAddSocialUsedException INSTANCE = new AuthAddSocialUsedException();

  private AuthAddSocialUsedException() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Any object of this class counts as equal, not only the INSTANCE reference.
    if (!(other instanceof AuthAddSocialUsedException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -348879126;
  }

  @Override
  public final String toString() {
    return "AuthAddSocialUsedException";
  }
}
