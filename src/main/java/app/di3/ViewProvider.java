/*
 * Derives an app.nav.ScreenView from the args of the given FeedModule.
 */
package app.di3;

import app.nav.ScreenView;

public final class ViewProvider implements my.a_2 {
  public static ScreenView provideView(FeedScreen.FeedModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
