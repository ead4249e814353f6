/*
 * Message-less checked exception, exposed as one INSTANCE whose equality, hash and string form are
 * the same for every object of the class.
 */
package main.community.app.network.auth.exception;

public final class AuthRemoveSocialException extends Exception {
  public static final AuthRemoveSocialException INSTANCE = new AuthRemoveSocialException();

  private AuthRemoveSocialException() {
  }

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Equality is decided by type alone, so any object of this class equals INSTANCE.
    if (!(other instanceof AuthRemoveSocialException)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 584512216;
  }

  @Override
  public final String toString() {
    return "AuthRemoveSocialException";
  }
}
