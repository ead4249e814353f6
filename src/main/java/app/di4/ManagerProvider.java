package app.di4;

import app.di.support.Preconditions;
import app.di.support.Provider;
import app.profile3.ProfilePresenter2;
import app.mute.MuteUserPresenter;

/**
 * Builds the mute-user presenter for the given profile presenter through the screen builder. It
 * rejects a null result.
 */
public final class ManagerProvider implements Provider< MuteUserPresenter> {
  public static MuteUserPresenter provideManager(UserProfileScreenHost.ScreenBuilder builder, ProfilePresenter2 presenter) {
    return Preconditions.checkProvidesNotNull(builder.provideMuteUserPresenter(presenter));
  }
}
