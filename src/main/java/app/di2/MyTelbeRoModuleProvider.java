/*
 * Supplies the IdActivityRoute binding by returning MyTelbeRoScreen.Module's model through
 * checkProvidesNotNull, from a static provide that needs no instance.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import my.DependencyProvider;
import app.nav.IdActivityRoute;

public final class MyTelbeRoModuleProvider implements DependencyProvider<IdActivityRoute> {
  public static IdActivityRoute provide(MyTelbeRoScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
