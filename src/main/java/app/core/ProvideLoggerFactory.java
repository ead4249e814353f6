/*
 * Returns the StringsProvider built by AppModule.provideSettingsStore from the given Context,
 * throwing NullPointerException if the module yields null.
 */
package app.core;

import android.content.Context;

import app.di.support.Preconditions;
import my.DependencyProvider;
import strings.StringsProvider;

public final class ProvideLoggerFactory implements DependencyProvider {
    public static StringsProvider provideLogger(AppModule instance, Context settings) {
        return Preconditions.checkProvidesNotNull(instance.provideSettingsStore(settings));
    }
}
