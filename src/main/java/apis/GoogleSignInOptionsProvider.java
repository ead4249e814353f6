package apis;

import android.content.Context;

import app.di.support.Preconditions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import my.DependencyProvider;

public final class GoogleSignInOptionsProvider implements DependencyProvider {

    /**
     * Builds the Google sign-in options by way of the module.
     */
    public static GoogleSignInOptions provide(GoogleSignInModule instance, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideGoogleSignInOptions(context));
    }
}
