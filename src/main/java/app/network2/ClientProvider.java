package app.network2;

import android.content.Context;

import auth.TokenStorage;
import app.identity.InstallationIdStore;
import oz.w_2;

public final class ClientProvider implements my.a_2 {
    
    /**
     * Builds the auth interceptor from token storage, the installation id store and the context;
     * the result goes through lf.b_2.d.
     */
    public static w_2 provide(OkHttpModule instance, TokenStorage tokenStorage, InstallationIdStore installationIdStore, Context context) {
        return lf.b_2.d(instance.provideAuthInterceptor(tokenStorage, installationIdStore, context));
    }
}
