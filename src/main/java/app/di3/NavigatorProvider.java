/*
 * Returns SettingsModule.provideRoute, throwing NullPointerException through
 * checkNotNullFromProvides when the module returns null.
 */
package app.di3;

import app.nav.PostFragmentScreen;

public final class NavigatorProvider {
  public static PostFragmentScreen provideNavigator(SettingsScreen.SettingsModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRoute());
  }
}
