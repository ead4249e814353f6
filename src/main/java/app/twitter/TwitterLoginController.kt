/*
 * Drives Twitter sign-in through the SDK's auth client and reports success, error or cancel to the
 * inherited OAuth callbacks, tagged TWT. login starts authorization on the current activity. The
 * resulting activity result must then be passed to onActivityResult, which forwards it to the SDK
 * so that it reaches the callback. logout clears the active session and the cookies.
 */
package app.twitter

import android.app.Activity
import android.content.Intent
import activity.ActivityProvider
import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate as ActivityResultHandler
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import `is`.mdk.app.domain.user.SocialNetwork
import oauth.CookieManagerHelper
import oauth.OAuthActivity

class TwitterLoginController(
    private val activityProvider: ActivityProvider,
    private val cookieManagerHelper: CookieManagerHelper,
) : OAuthActivity(), ActivityResultHandler {

    private val authClient = TwitterAuthClient()
    private val callback = object : Callback<TwitterSession>() {
        override fun success(result: Result<TwitterSession>?) {
            // A null result is dropped without notifying anyone.
            result?.let {
                oAuthCallbacks.onSuccess(it.data, SocialNetwork.TWT)
            }
        }

        override fun failure(exception: TwitterException) {
            // The error is reported first, then any pending authorization is cancelled.
            oAuthCallbacks.onError(exception, SocialNetwork.TWT)
            authClient.cancelAuthorize()
        }
    }

    /**
     * Cancelled results are handled here and reported as cancel; any other result is forwarded to
     * the SDK. Claims only results carrying the auth client's request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != authClient.requestCode) return false
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                // The pending authorization is cancelled before the cancel is reported.
                authClient.cancelAuthorize()
                oAuthCallbacks.onCancel(SocialNetwork.TWT)
            }
            else -> authClient.onActivityResult(requestCode, resultCode, data)
        }

        return true
    }

    fun login() {
        authClient.authorize(activityProvider.get(), callback)
    }

    fun logout() {
        // Nothing is cleared, cookies included, when no session is active.
        TwitterCore.getInstance().sessionManager.activeSession?.let {
            TwitterCore.getInstance().sessionManager.clearActiveSession()
            cookieManagerHelper.clearCookies()
        }
    }
}
