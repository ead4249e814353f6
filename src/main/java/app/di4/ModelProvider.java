package app.di4;

import app.di.support.Preconditions;
import app.di.support.Provider;
import app.profile3.ProfilePresenter2;
import app.inject2.AddUserToBlacklistPresenter;

/**
 * Builds the add-to-blacklist presenter for the given profile presenter through the screen
 * builder. It rejects a null result.
 */
public final class ModelProvider implements Provider< AddUserToBlacklistPresenter> {
  public static AddUserToBlacklistPresenter provideModel(UserProfileScreenHost.ScreenBuilder builder, ProfilePresenter2 presenter) {
    return Preconditions.checkProvidesNotNull(builder.provideAddUserToBlacklistPresenter(presenter));
  }
}
