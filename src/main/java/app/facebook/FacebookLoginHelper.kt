/*
 * Runs a Facebook login and reports its outcome through the inherited oAuthCallbacks, tagged as
 * SocialNetwork.FB. logIn starts a web-only login for the email read permission from the provided
 * activity and registers the callback with a CallbackManager. The host must forward activity
 * results to onActivityResult so that the manager can deliver them to the callback. On an
 * authorization error while an access token is still held, the helper logs out and starts a new
 * login before reporting the error.
 */
package app.facebook

import activity.ActivityProvider
import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate as ActivityResultHandler
import android.content.Intent
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import `is`.mdk.app.domain.user.SocialNetwork
import oauth.OAuthActivity

class FacebookLoginHelper(
    private val activityProvider: ActivityProvider
) : OAuthActivity(), ActivityResultHandler {
    /**
     * Holds the one CallbackManager used by both onActivityResult and registerCallback, which
     * links forwarded results to callback.
     */
    private var loginManager: CallbackManager = CallbackManager.Factory.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        return loginManager.onActivityResult(requestCode, resultCode, intent)
    }

    private fun getLoginManager(): LoginManager {
        return LoginManager.getInstance()
    }

    private val callback = object : FacebookCallback<LoginResult> {
        override fun onCancel() = oAuthCallbacks.onCancel(SocialNetwork.FB)

        override fun onError(error: FacebookException?) {
            // If the failure is an authorization error and a token is still held, the session is
            // cleared and a new login attempt begins. The error is reported below in every case.
            if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                logOut()
                logIn()
            }
            oAuthCallbacks.onError(error as Exception, SocialNetwork.FB)
        }

        override fun onSuccess(result: LoginResult?) {
            // A null result is dropped, so nothing is reported to oAuthCallbacks for it.
            result?.let { oAuthCallbacks.onSuccess(result, SocialNetwork.FB) }
        }
    }

    fun logIn() {
        getLoginManager().apply {
            setLoginBehavior(LoginBehavior.WEB_ONLY)
            logInWithReadPermissions(activityProvider.get(), listOf("email"))
            // Registration follows the login request. Results only arrive later through
            // onActivityResult, so the callback is in place by then.
            registerCallback(this@FacebookLoginHelper.loginManager, callback)
        }
    }

    fun logOut() {
        getLoginManager().logOut()
    }
}
