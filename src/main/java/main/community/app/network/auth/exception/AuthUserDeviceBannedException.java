/*
 * Checked exception without message or state, shared as the single INSTANCE; readResolve keeps
 * deserialization from creating another, and all instances compare equal.
 */
package main.community.app.network.auth.exception;

public final class AuthUserDeviceBannedException extends Exception {
  public static final AuthUserDeviceBannedException INSTANCE = new AuthUserDeviceBannedException();

  private AuthUserDeviceBannedException() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthUserDeviceBannedException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A constant hash matches equals treating every instance as the same, so all copies fall into
    // one hash bucket.
    return 850018858;
  }

  @Override
  public final String toString() {
    return "AuthUserDeviceBannedException";
  }
}
