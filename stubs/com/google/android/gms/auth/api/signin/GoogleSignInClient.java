// Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignInClient): its sign-in intent carries a stand-in id token instead of opening Google's page.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    /** Action of the stand-in sign-in page. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** Id token the stand-in page hands back. */
    static final String STAND_IN_ID_TOKEN = "google-standin-id-token";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The sign-in page: the activity result of this intent (with this intent as data) signs in.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, STAND_IN_ID_TOKEN);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
