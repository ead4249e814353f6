/*
 * Builds a CookieSyncManager by passing the given Context to AppModule.provideCookieSyncManager. A
 * null result throws NullPointerException instead of being returned.
 */
package app.core;

import android.content.Context;
import android.webkit.CookieSyncManager;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ProvideCookieSyncManagerFactory implements DependencyProvider {
    public static CookieSyncManager provideCookieSyncManager(AppModule instance, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideCookieSyncManager(context));
    }
}
