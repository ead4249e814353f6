/*
 * Obtains the EditProfileRoute by calling EditProfileModule.build and returning the result through
 * checkProvidesNotNull, with no state kept.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.di.profile.EditProfileRoute;

public final class EditProfileModuleProvider {
  public static EditProfileRoute provide(EditProfileScreen.EditProfileModule module) {
    return checkProvidesNotNull(module.build());
  }
}
