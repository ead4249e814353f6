package app.di6;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class ProvideConfigFactory implements my.DependencyProvider {

    public static FirebaseRemoteConfigSettings provideConfig(AppModule instance) {
        // The module remote config is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
    }
}
