/*
 * Supplies the SplashRoute by returning SplashScreen.Module's model through checkProvidesNotNull,
 * from a static provide that needs no instance.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import my.DependencyProvider;
import app.splash.SplashRoute;

public final class SplashModuleProvider implements DependencyProvider<SplashRoute> {
  public static SplashRoute provide(SplashScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
