/*
 * Obtains DisplayMetrics from AppModule for the supplied Context, and checkProvidesNotNull rejects
 * a null result with NullPointerException.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ProvideDisplayMetricsFactory implements DependencyProvider {
    public static DisplayMetrics provideDisplayMetrics(AppModule instance, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideDisplayMetrics(context));
    }
}
