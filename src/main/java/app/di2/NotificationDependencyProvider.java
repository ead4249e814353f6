/*
 * Returns the AppUpdateActivityRoute that an AppUpdateModule's provideDependency produces, passed
 * through checkProvidesNotNull before it is handed back.
 */
package app.di2;

import app.di.support.Preconditions;
import app.nav.AppUpdateActivityRoute;
import my.DependencyProvider;

public final class NotificationDependencyProvider implements DependencyProvider {
  public static AppUpdateActivityRoute provide(AppUpdateScreen.AppUpdateModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideDependency());
  }
}
