package app.di6;

import storage.ExperimentStorage;

public final class ProvideSessionFactory implements my.DependencyProvider {

    public static ExperimentStorage provideSession(AppModule instance) {
        // The provided store is passed through Preconditions.checkNotNullFromProvides before it is returned as the session.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStore());
    }
}
