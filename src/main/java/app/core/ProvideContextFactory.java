/*
 * Hands out AppModule's Context, throwing NullPointerException when getContext returns null.
 */
package app.core;

import android.content.Context;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ProvideContextFactory implements DependencyProvider {
    public static Context provideContext(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.getContext());
    }
}
