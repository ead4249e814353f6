/*
 * Returns the PostRoute from a CartScreen.CartModule, throwing NullPointerException when getRoute
 * yields null.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.nav.PostRoute;
import my.DependencyProvider;

public final class NavigatorProvider2 implements DependencyProvider {
  public static PostRoute provideNavigator(CartScreen.CartModule module) {
    return Preconditions.checkNotNullFromProvides(module.getRoute());
  }
}
