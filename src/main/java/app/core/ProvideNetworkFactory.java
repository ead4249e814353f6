/*
 * Creates an ActivityLinkHandler through AppModule.provideNavigator, passing the Context and then
 * the ActiveActivityHolder. A null result fails with NullPointerException.
 */
package app.core;

import android.content.Context;

import activity.ActiveActivityHolder;
import app.di.support.Preconditions;
import my.DependencyProvider;
import ui.activity.ActivityLinkHandler;

public final class ProvideNetworkFactory implements DependencyProvider {
    public static ActivityLinkHandler provideNetwork(AppModule instance, Context context, ActiveActivityHolder api) {
        return Preconditions.checkProvidesNotNull(instance.provideNavigator(context, api));
    }
}
