/*
 * Supplies the base URL string that the network module derives from the debug interactor, passed
 * through Preconditions.checkProvidesNotNull.
 */
package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import debug.DebugInteractor;

public final class PathProvider implements DependencyProvider {
    
    public static String provide(NetworkModule instance, DebugInteractor debugInteractor) {
        return Preconditions.checkProvidesNotNull(instance.provideBaseUrl(debugInteractor));
    }
}
