/*
 * Returns the CookieManager from AppModule.provideCookieManager, throwing NullPointerException
 * with the provides-method message if it is null.
 */
package app.core;

import android.webkit.CookieManager;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ProvideCookieManagerFactory implements DependencyProvider {
    public static CookieManager provideCookieManager(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideCookieManager());
    }
}
