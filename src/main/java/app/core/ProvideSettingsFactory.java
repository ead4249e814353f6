/*
 * Returns a ConnectionProvider from AppModule.provideActivityHolder for the given Context,
 * throwing NullPointerException when the module returns null.
 */
package app.core;

import android.content.Context;

import app.di.support.Preconditions;
import connection.ConnectionProvider;
import my.DependencyProvider;

public final class ProvideSettingsFactory implements DependencyProvider {
    public static ConnectionProvider provideSettings(AppModule instance, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideActivityHolder(context));
    }
}
