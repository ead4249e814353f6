// Stand-in for the Facebook SDK (facebook-login, com.facebook.login.LoginManager): no Facebook page here; the login page is an Intent whose extras carry the social token, read back from the activity result.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** Request code of the login page. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    public static final String ACTION_LOGIN = "com.facebook.login.action.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.EXTRA_ACCESS_TOKEN";

    /**
     * This fixed token stands in for the one Facebook's login would issue. Any page that returns
     * the login intent with RESULT_OK logs in with it.
     */
    private static final String STAND_IN_ACCESS_TOKEN = "fb-standin-access-token";

    private static LoginManager instance;

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    /**
     * Opens the login page: its activity result (with this intent as data) logs in.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The intent goes only to the app's own package and carries the token itself, unlike the
        // SDK, which shows Facebook's login.
        Intent intent = new Intent(ACTION_LOGIN)
                .setPackage(activity.getPackageName())
                .putExtra(EXTRA_ACCESS_TOKEN, STAND_IN_ACCESS_TOKEN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra("behavior", loginBehavior.name());
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (resultCode == Activity.RESULT_OK && token != null && !token.isEmpty()) {
                AccessToken accessToken = new AccessToken(token);
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Facebook login failed"));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
