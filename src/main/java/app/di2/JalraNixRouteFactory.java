/*
 * Returns the ActivityRoute built by JalraNixModule, passed through checkProvidesNotNull, as a
 * static provide call.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.nav.ActivityRoute;
import my.DependencyProvider;

public final class JalraNixRouteFactory implements DependencyProvider<ActivityRoute> {
  public static ActivityRoute provide(JalraNixScreen.JalraNixModule module) {
    return checkProvidesNotNull(module.build());
  }
}
