package app.facebook

import activity.ActivityProvider
import activityresult.ActivityResultHandler
import android.content.Intent
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import e6.g_2
import e6.h_2
import `is`.mdk.app.domain.user.SocialNetwork
import oauth.OAuthActivity

class FacebookLoginHelper(
    private val activityProvider: ActivityProvider
) : OAuthActivity(), ActivityResultHandler {
    private var loginManager: g_2 = g_2.a_2.a()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        return loginManager.a(requestCode, resultCode, intent)
    }

    private fun getLoginManager(): LoginManager {
        return LoginManager.e()
    }

    private val callback = object : h_2<LoginResult> {
        override fun a() = getOAuthCallbacks().onCancel(SocialNetwork.FB)

        override fun b(error: FacebookException?) {
            // An authorization error with a current token in place logs out and starts a new
            // login; onError is still reported afterwards.
            if (error is FacebookAuthorizationException && e6.a_2.L.e() != null) {
                logOut()
                logIn()
            }
            // The cast fails if error is null.
            getOAuthCallbacks().onError(exception = error as Exception, socialNetwork = SocialNetwork.FB)
        }

        override fun onSuccess(result: LoginResult?) {
            // A null result reports nothing to the callbacks.
            result?.let { getOAuthCallbacks().onSuccess(token = result, socialNetwork = SocialNetwork.FB) }
        }
    }

    override fun logIn() {
        getLoginManager().apply {
            // WEB_ONLY runs the login in a web dialog and asks only for the "email" permission.
            setLoginBehavior(LoginBehavior.WEB_ONLY)
            j(activityProvider.getActivity(), listOf("email"))
            // The callback is registered on the same manager that onActivityResult forwards
            // results to.
            o(this@FacebookLoginHelper.loginManager, callback)
        }
    }

    override fun logOut() {
        getLoginManager().k()
    }
}
