package app.di6;

import android.content.Context;

import app.experiment.ExperimentAttributes;

public final class ProvideClientFactory implements my.DependencyProvider {

    public static ExperimentAttributes provideClient(AppModule instance, Context context) {
        // The module settings built from the context are passed through Preconditions.checkNotNullFromProvides before being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
    }
}
