/*
 * Supplies the ActiveActivityHolder from AppModule.provideAppRepository, throwing
 * NullPointerException if that returns null.
 */
package app.core;

import activity.ActiveActivityHolder;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ProvideApiFactory implements DependencyProvider {
    public static ActiveActivityHolder provideApi(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideAppRepository());
    }
}
