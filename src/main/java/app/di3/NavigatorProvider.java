package app.di3;

import app.nav.PostFragmentScreen;

public final class NavigatorProvider implements my.a_2 {
  /**
   * The navigator is taken from the settings module's arguments.
   */
  public static PostFragmentScreen provideNavigator(SettingsScreen.SettingsModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
