package app.vkauth

import activityresult.ActivityResultHandler
import android.content.Intent
import com.vk.api.sdk.exceptions.VKAuthException
import `is`.mdk.app.domain.user.SocialNetwork
import provider.ActivityProvider
import oauth.OAuthActivity
import ve.g_2
import we.a_2
import we.b_2
import we.f_2

class VkAuthHandler(
    private val activityProvider: ActivityProvider
) : OAuthActivity(), ActivityResultHandler {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // g_2.v returns whether this result belonged to the VK login, so other handlers can take
        // unmatched results.
        return g_2.v(requestCode, resultCode, data, object : b_2 {
            override fun a(authException: VKAuthException) {
                // authException.a() separates a cancelled login from a failure, so cancelling is
                // never reported to the callbacks as an error.
                if (authException.a()) {
                    oAuthCallbacks.onCancel(SocialNetwork.VK)
                } else {
                    oAuthCallbacks.onError(Throwable("VK login error"), SocialNetwork.VK)
                }
            }

            override fun b(token: a_2) {
                oAuthCallbacks.onSuccess(token, SocialNetwork.VK)
            }
        })
    }

    override fun login() {
        // Asks for EMAIL and OFFLINE scopes.
        g_2.s(activityProvider.get(), listOf(f_2.EMAIL, f_2.OFFLINE))
    }

    override fun logout() {
        g_2.t()
    }
}
