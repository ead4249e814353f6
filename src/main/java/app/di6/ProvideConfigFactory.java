package app.di6;

import app.remoteconfig.FetchConfigSettings;

public final class ProvideConfigFactory implements my.a_2 {

    public static FetchConfigSettings provideConfig(AppModule instance) {
        // The module remote config is passed through lf.b_2.d before being returned.
        return lf.b_2.d(instance.provideRemoteConfig());
    }
}
