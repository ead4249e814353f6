// Stand-in for Twitter Kit (com.twitter.sdk.android.core.identity.TwitterAuthClient): a sign-in service with no Twitter behind it; it signs in a local stand-in account and hands the code its token.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * authorize() signs in the stand-in account at once (the callback runs on the main thread, as
 * after the real login screen) and makes it the active session. The account is named by the system
 * property "standin.twitter.user" (default "standin_user"); its token is
 * "standin-twitter-&lt;user&gt;" and its secret "standin-secret", which the app sends on as
 * "token|secret".
 */
public class TwitterAuthClient {

    public static final String USER_PROPERTY = "standin.twitter.user";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Callback<TwitterSession> pending;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (callback == null) throw new IllegalArgumentException("Callback must not be null.");
        if (activity == null || activity.isFinishing()) {
            callback.failure(new TwitterException("Cannot authorize, activity is finishing."));
            return;
        }
        if (pending != null) {
            callback.failure(new TwitterException("Authorize already in progress"));
            return;
        }
        pending = callback;
        main.post(() -> {
            Callback<TwitterSession> cb = pending;
            pending = null;
            if (cb == null) return;  // cancelled
            String user = System.getProperty(USER_PROPERTY, "standin_user");
            TwitterSession session = new TwitterSession(
                    new TwitterAuthToken("standin-twitter-" + user, "standin-secret"),
                    Math.abs((long) user.hashCode()),
                    user);
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            cb.success(new Result<>(session));
        });
    }

    /** The request code that a login activity's result would carry. */
    public int getRequestCode() {
        return 140;
    }

    public void cancelAuthorize() {
        pending = null;
    }

    /** No login activity is started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
