/*
 * Message-less checked exception with a private constructor, so INSTANCE is the only way to obtain
 * it; equals and hashCode treat all instances as one.
 */
package main.community.app.network.auth.exception;

public final class AuthRegister2Exception extends Exception {
  public static final AuthRegister2Exception INSTANCE = new AuthRegister2Exception();

  /**
   * Being private, the constructor prevents other code from creating instances, so INSTANCE is the
   * only one built here.
   */
  private AuthRegister2Exception() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthRegister2Exception)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 267121862;
  }

  @Override
  public final String toString() {
    return "AuthRegister2Exception";
  }
}
