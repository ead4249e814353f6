package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.di.profile.EditProfileRoute;
import provider.DependencyProvider;

/**
 * Exposes the module's model as a binding; a null model is rejected.
 */
public final class EditProfileModuleProvider implements DependencyProvider<EditProfileRoute> {
  public static EditProfileRoute provide(EditProfileScreen.EditProfileModule module) {
    return checkProvidesNotNull(module.getModel());
  }
}
