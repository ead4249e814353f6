package apis;

import android.content.Context;

import app.di.support.Preconditions;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import my.DependencyProvider;

public final class GoogleSignInClientProvider implements DependencyProvider {

    /**
     * Builds a Google sign-in client with the given options; the graph makes a new one per call.
     */
    public static GoogleSignInClient provide(GoogleSignInModule instance, Context context, GoogleSignInOptions options) {
        return Preconditions.checkProvidesNotNull(instance.provideGoogleSignInClient(context, options));
    }
}
