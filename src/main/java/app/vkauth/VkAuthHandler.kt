package app.vkauth

import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate as ActivityResultHandler
import android.content.Intent
import com.vk.api.sdk.exceptions.VKAuthException
import `is`.mdk.app.domain.user.SocialNetwork
import activity.ActivityProvider
import oauth.OAuthActivity
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope

class VkAuthHandler(
    private val activityProvider: ActivityProvider
) : OAuthActivity(), ActivityResultHandler {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // VK.onActivityResult returns whether this result belonged to the VK login, so other handlers can take
        // unmatched results.
        return VK.onActivityResult(requestCode, resultCode, data, object : VKAuthCallback {
            override fun onLoginFailed(authException: VKAuthException) {
                // authException.isCanceled separates a cancelled login from a failure, so cancelling is
                // never reported to the callbacks as an error.
                if (authException.isCanceled) {
                    oAuthCallbacks.onCancel(SocialNetwork.VK)
                } else {
                    oAuthCallbacks.onError(Throwable("VK login error"), SocialNetwork.VK)
                }
            }

            override fun onLogin(token: VKAccessToken) {
                oAuthCallbacks.onSuccess(token, SocialNetwork.VK)
            }
        })
    }

    fun login() {
        // Asks for EMAIL and OFFLINE scopes.
        VK.login(activityProvider.get(), listOf(VKScope.EMAIL, VKScope.OFFLINE))
    }

    fun logout() {
        VK.logout()
    }
}
