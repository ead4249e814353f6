package app.di2;

import app.di.support.Preconditions;
import app.nav.StartScreen;
import my.DependencyProvider;

/**
 * Adapter that exposes SignInModule.getModel() as a StartScreen.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryProvider2 implements DependencyProvider<StartScreen> {
  // Never meant to be called; it always throws UnsupportedOperationException.
  @Override
  public StartScreen get() {
    // Only the static provide method is used.
    throw new UnsupportedOperationException();
  }

  // A null from getModel() fails here through checkNotNullFromProvides.
  public static StartScreen provide(SignInModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getModel());
  }
}
