/*
 * Derives an app.nav.ScreenState from the args of the given DetailsModule.
 */
package app.di3;

import app.nav.ScreenState;

public final class ScreenStateProvider implements my.a_2 {
  public static ScreenState provideScreenState(DetailsScreen.DetailsModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
