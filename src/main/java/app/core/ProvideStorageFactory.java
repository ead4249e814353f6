/*
 * Supplies the RateLimiter from AppModule.provideLegacyStore, throwing NullPointerException if it
 * is null.
 */
package app.core;

import app.di.support.Preconditions;
import errors.RateLimiter;
import my.DependencyProvider;

public final class ProvideStorageFactory implements DependencyProvider {
    public static RateLimiter provideStorage(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideLegacyStore());
    }
}
