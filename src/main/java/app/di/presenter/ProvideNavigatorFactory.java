/*
 * Supplies the routing.Navigator from PresenterComponent.navigator. A null result throws
 * NullPointerException.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import my.DependencyProvider;
import routing.Navigator;

public final class ProvideNavigatorFactory implements DependencyProvider {
    public static Navigator provideNavigator(PresenterComponent instance) {
        return Preconditions.checkProvidesNotNull(instance.navigator());
    }

}
