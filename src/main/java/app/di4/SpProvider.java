package app.di4;

import app.inject.TopicsRoute;
import dagger.internal.Preconditions;

/**
 * Supplies TopicsRoute taken from the module's getArgs(), passed through checkNotNullFromProvides.
 */
public final class SpProvider {
  public static TopicsRoute provide(TopicsRouter.TopicsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getArgs());
  }
}
