/*
 * Runs Google sign-in through a GoogleSignInClient and turns the returned activity result into
 * oAuthCallbacks calls tagged with SocialNetwork.GOOGLE. startSignIn launches the sign-in intent
 * with request code 1 from the activity that activityProvider supplies. The activity result must
 * then be routed to onActivityResult, which matches that code, unwraps the account and reports
 * success, cancellation or error.
 */
package app.auth.google

import android.content.Intent
import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate as ActivityResultListener
import `is`.mdk.app.domain.user.SocialNetwork
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import activity.ActivityProvider
import oauth.OAuthActivity

class GoogleAuthHelper(
    private val activityProvider: ActivityProvider,
    private val client: GoogleSignInClient
) : OAuthActivity(), ActivityResultListener {

    /**
     * Handles only the sign-in result (request code 1) and reports it as consumed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other request code returns false, so the result stays available to other listeners.
        if (requestCode != 1) return false
        val task: Task<GoogleSignInAccount?> = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {
            val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
            oAuthCallbacks.onSuccess(account, SocialNetwork.GOOGLE)
        } catch (e: ApiException) {
            e.printStackTrace()
            // A cancelled sign-in reports onCancel; every other status code reports onError with
            // the exception.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                oAuthCallbacks.onCancel(SocialNetwork.GOOGLE)
            } else {
                oAuthCallbacks.onError(e, SocialNetwork.GOOGLE)
            }
        }
        return true
    }

    fun startSignIn() {
        // Signing out first clears the account already signed in on the client before a new
        // sign-in starts.
        client.signOut()
        // Request code 1 is checked when the result comes back.
        activityProvider.get().startActivityForResult(client.signInIntent, 1)
    }

    fun signOut() {
        client.signOut()
    }
}
