/*
 * Obtains the BadgeSource from NewPostDependencies.provideDependency and returns it through
 * checkProvidesNotNull, keeping no state.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.badge.BadgeSource;

public final class NewPostDependenciesProvider {
  public static BadgeSource provide(NewPostScreen.NewPostDependencies dependencies) {
    return checkProvidesNotNull(dependencies.provideDependency());
  }
}
