/*
 * Returns the MuteUserPresenter the builder makes from the given presenter;
 * checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di4;

import dagger.internal.Preconditions;
import app.profile3.ProfilePresenter2;
import app.mute.MuteUserPresenter;

public final class ManagerProvider {
  public static MuteUserPresenter provideManager(ProfileScreenController.ProfileScreenBuilder builder, ProfilePresenter2 presenter) {
    return Preconditions.checkNotNullFromProvides(builder.provideMuteUserPresenter(presenter));
  }
}
