/*
 * Supplies a banner screen's BannerComponent by returning the module's args, passed through
 * Preconditions.checkProvidesNotNull first.
 */
package app.di4;

import app.banner.injection.BannerComponent;
import app.di.support.Preconditions;
import provider.DependencyProvider;

public final class BannerComponentProvider implements DependencyProvider {

  public static BannerComponent provide(BannerScreen.BannerScreenModule module) {
    return Preconditions.checkProvidesNotNull(
        module.getArgs());
  }
}
