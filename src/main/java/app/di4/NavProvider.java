/*
 * Static provide derives a NavRoute from an IntentScreenHost.IntentScreenModule's getIntentArgs()
 * result.
 */
package app.di4;

import app.nav.NavRoute;

public final class NavProvider implements my.a_2<NavRoute> {
  public static NavRoute provide(IntentScreenHost.IntentScreenModule instance) {
    return lf.b_2.d(instance.getIntentArgs());
  }
}
