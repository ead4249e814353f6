/*
 * Produces a GlobalNavigator from AppModule.provideDialogs, given a Context and an
 * ActiveActivityHolder. A null result becomes a NullPointerException carrying the provides-method
 * message.
 */
package app.core;

import android.content.Context;

import activity.ActiveActivityHolder;
import app.di.support.Preconditions;
import my.DependencyProvider;
import navigation.GlobalNavigator;

public final class ProvideRepositoryFactory implements DependencyProvider {
    public static GlobalNavigator provideRepository(AppModule instance, Context context, ActiveActivityHolder activityHolder) {
        return Preconditions.checkProvidesNotNull(instance.provideDialogs(context, activityHolder));
    }
}
