// Stand-in for the VK SDK (com.vk.api.sdk.auth.VKAuthCallback): receives the result of a VK login.
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

interface VKAuthCallback {
    fun onLogin(token: VKAccessToken)
    fun onLoginFailed(authException: VKAuthException)
}
