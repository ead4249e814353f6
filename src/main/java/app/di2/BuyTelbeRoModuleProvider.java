/*
 * Supplies the OpenTopicsCommand binding by returning BuyTelbeRoScreen.Module's model after
 * passing it through checkProvidesNotNull; callers use the static provide.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import my.DependencyProvider;
import app.nav.OpenTopicsCommand;

public final class BuyTelbeRoModuleProvider implements DependencyProvider<OpenTopicsCommand> {
  public static OpenTopicsCommand provide(BuyTelbeRoScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
