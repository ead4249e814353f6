/*
 * Returns the PrideToRoute from providePrideToRoute, passed through checkProvidesNotNull first.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import prideto.PrideToRoute;

public final class PrideToRouteFactory {
  public static PrideToRoute provide(PrideToScreen.PrideToModule module) {
    return checkProvidesNotNull(module.providePrideToRoute());
  }
}
