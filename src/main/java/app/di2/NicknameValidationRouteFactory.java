package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.nav.FlagActivityRoute;
import inject.DependencyProvider;

public final class NicknameValidationRouteFactory implements DependencyProvider<FlagActivityRoute> {
  /**
   * A null FlagActivityRoute from the module fails here.
   */
  public static FlagActivityRoute provide(NicknameValidationScreen.NicknameValidationModule module) {
    return checkProvidesNotNull(module.provideFlagActivityRoute());
  }
}
