/*
 * Returns the FlagActivityRoute from NicknameValidationModule.build(). Dagger's
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package app.di2;

import app.nav.FlagActivityRoute;
import dagger.internal.Preconditions;

public final class NicknameValidationRouteFactory {
  public static FlagActivityRoute provide(NicknameValidationScreen.NicknameValidationModule module) {
    return Preconditions.checkNotNullFromProvides(module.build());
  }
}
