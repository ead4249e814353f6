// Stand-in for the VK SDK (com.vk.api.sdk.VK): no VK app or page here; the login page is an Intent whose extras carry the social token, read back from the activity result.
package com.vk.api.sdk

import android.app.Activity
import android.content.Intent
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException

object VK {

    /** Request code of the login page. */
    const val VK_APP_AUTH_CODE = 282

    const val ACTION_AUTH = "com.vk.api.sdk.action.AUTH"
    const val EXTRA_USER_ID = "vk_user_id"
    const val EXTRA_ACCESS_TOKEN = "vk_access_token"

    private const val STAND_IN_USER_ID = 1L
    private const val STAND_IN_ACCESS_TOKEN = "vk-standin-access-token"

    private var token: VKAccessToken? = null

    /**
     * Opens the login page: its activity result (with this intent as data) logs in.
     */
    fun login(activity: Activity, scopes: Collection<VKScope> = emptyList()) {
        val intent = Intent(ACTION_AUTH)
            .setPackage(activity.packageName)
            .putExtra(EXTRA_USER_ID, STAND_IN_USER_ID)
            .putExtra(EXTRA_ACCESS_TOKEN, STAND_IN_ACCESS_TOKEN)
            .putExtra("scopes", scopes.joinToString(",") { it.name.lowercase() })
        activity.startActivityForResult(intent, VK_APP_AUTH_CODE)
    }

    /**
     * Handles the login page's result; false when the result is not the login page's.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean {
        if (requestCode != VK_APP_AUTH_CODE) return false
        val accessToken = data?.getStringExtra(EXTRA_ACCESS_TOKEN)
        if (resultCode == Activity.RESULT_OK && !accessToken.isNullOrEmpty()) {
            val result = VKAccessToken(data.getLongExtra(EXTRA_USER_ID, 0L), accessToken)
            token = result
            callback.onLogin(result)
        } else {
            callback.onLoginFailed(VKAuthException(isCanceled = resultCode == Activity.RESULT_CANCELED))
        }
        return true
    }

    fun isLoggedIn(): Boolean = token != null

    fun logout() {
        token = null
    }
}
