/*
 * Asks the builder for an AddUserToBlacklistPresenter tied to the given ProfilePresenter2;
 * Dagger's checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package app.di4;

import dagger.internal.Preconditions;
import app.profile3.ProfilePresenter2;
import app.inject2.AddUserToBlacklistPresenter;

public final class ModelProvider {
  public static AddUserToBlacklistPresenter provideModel(ProfileScreenController.ProfileScreenBuilder builder, ProfilePresenter2 presenter) {
    return Preconditions.checkNotNullFromProvides(builder.provideAddUserToBlacklistPresenter(presenter));
  }
}
