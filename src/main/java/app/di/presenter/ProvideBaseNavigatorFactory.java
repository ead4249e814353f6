package app.di.presenter;

import app.di.support.Preconditions;
import my.DependencyProvider;
import routing.Navigator;

public final class ProvideBaseNavigatorFactory implements DependencyProvider {
    /**
     * Returns the base component's navigator(); null results throw.
     */
    public static Navigator provideNavigator(PresenterComponentBase instance) {
        return Preconditions.checkProvidesNotNull(instance.navigator());
    }

}
