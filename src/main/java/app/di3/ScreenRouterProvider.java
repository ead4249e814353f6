/*
 * Derives the ScreenRouter used by SearchScreenComponent.createRouter from a SearchModule's args.
 */
package app.di3;

import app.search.ScreenRouter;

public final class ScreenRouterProvider implements my.a_2 {
  public static ScreenRouter provideScreenRouter(SearchScreen.SearchModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
