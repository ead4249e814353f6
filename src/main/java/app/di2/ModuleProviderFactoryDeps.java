/*
 * Supplies the ProfileRoute from a ProfileScreen.ProfileModule, either via get or via the static
 * provideFromModule that ProfileComponent calls directly.
 */
package app.di2;

import app.di.support.Preconditions;
import my.DependencyProvider;
import app.nav.ProfileRoute;

public final class ModuleProviderFactoryDeps implements DependencyProvider<ProfileRoute> {
  @Override
  public ProfileRoute get() {
    return provideFromModule(module);
  }

  private final ProfileScreen.ProfileModule module;

  public ModuleProviderFactoryDeps(ProfileScreen.ProfileModule module) {
    this.module = module;
  }

  /**
   * Passes the result of provideDependency through checkProvidesNotNull before returning it.
   */
  public static ProfileRoute provideFromModule(ProfileScreen.ProfileModule module) {
    return Preconditions.checkProvidesNotNull(module.provideDependency());
  }
}
