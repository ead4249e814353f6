/*
 * Hands an add-board module's route to callers through a static method, passing the module's
 * provideDependency() result through checkProvidesNotNull first.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.addboard.AddBoardRoute;
import my.DependencyProvider;

public final class AddBoardRouteProvider implements DependencyProvider {

    public static AddBoardRoute provide(AddBoardScreen.AddBoardModule instance) {
        return checkProvidesNotNull(instance.provideDependency());
    }
}
