/*
 * Supplies the ActivityProvider from PresenterComponentBase.navigator, throwing
 * NullPointerException when it returns null.
 */
package app.di.presenter;

import activity.ActivityProvider;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ProvideBaseNavigatorFactory implements DependencyProvider {
    public static ActivityProvider provideNavigator(PresenterComponentBase instance) {
        return Preconditions.checkProvidesNotNull(instance.navigator());
    }

}
