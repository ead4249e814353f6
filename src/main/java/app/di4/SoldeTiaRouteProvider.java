/*
 * Supplies the SoldeTiaRoute from SoldeTiaScreenModule.getArgs, passed through
 * Preconditions.checkProvidesNotNull before the value is returned.
 */
package app.di4;

import app.soldetia.SoldeTiaRoute;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class SoldeTiaRouteProvider implements DependencyProvider<SoldeTiaRoute> {
  public static SoldeTiaRoute provide(SoldeTiaScreenHost.SoldeTiaScreenModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
