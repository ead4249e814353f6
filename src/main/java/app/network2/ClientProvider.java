package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import android.content.Context;

import token.TokenStorage;
import app.identity.InstallationIdStore;
import okhttp3.Interceptor;

public final class ClientProvider implements DependencyProvider {
    
    /**
     * Builds the auth interceptor from token storage, the installation id store and the context;
     * the result goes through Preconditions.checkProvidesNotNull.
     */
    public static Interceptor provide(OkHttpModule instance, TokenStorage tokenStorage, InstallationIdStore installationIdStore, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideAuthInterceptor(tokenStorage, installationIdStore, context));
    }
}
