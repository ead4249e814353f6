/*
 * Returns the HomeView that a HomeScreen.HomeModule gives from getArgs, passed through
 * checkNotNullFromProvides.
 */
package app.di3;

import app.di.support.Preconditions;
import my.DependencyProvider;
import home.HomeView;

public final class ViewProvider2 implements DependencyProvider {
  public static HomeView provideView(HomeScreen.HomeModule module) {
    return Preconditions.checkNotNullFromProvides(module.getArgs());
  }
}
