package app.di4;

import app.inject.TopicsRoute;

/**
 * Supplies TopicsRoute taken from the module's getArgs(), passed through lf.b_2.d.
 */
public final class SpProvider implements my.a_2<TopicsRoute> {
  public static TopicsRoute provide(TopicsScreenHost.TopicsScreenModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
