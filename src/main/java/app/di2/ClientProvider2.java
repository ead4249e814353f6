/*
 * Supplies a MainRoute by reading the model of a MainScreen.Module in the static provide method,
 * while the instance get() always throws UnsupportedOperationException.
 */
package app.di2;

import app.di.support.Preconditions;
import app.navigation4.MainRoute;
import my.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientProvider2 implements DependencyProvider<MainRoute> {
  @Override
  public MainRoute get() {
    // Only the static provide method is used.
    throw new UnsupportedOperationException();
  }

  public static MainRoute provide(MainScreen.Module instance) {
    return Preconditions.checkProvidesNotNull(instance.getModel());
  }
}
