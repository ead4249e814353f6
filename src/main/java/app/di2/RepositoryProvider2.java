/*
 * Turns a SignInScreen.Module's model into a StartScreen via static provide; instance get() always
 * throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.nav.StartScreen;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryProvider2 implements Provider<StartScreen> {
  @Override
  public StartScreen get() {
    // Only the static provide method is used.
    throw new UnsupportedOperationException();
  }

  public static StartScreen provide(SignInScreen.Module instance) {
    // A null model throws NullPointerException from Dagger's checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getModel());
  }
}
