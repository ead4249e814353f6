// Stand-in for the VK SDK (com.vk.api.sdk.exceptions.VKAuthException): a failed or cancelled VK login.
package com.vk.api.sdk.exceptions

class VKAuthException(
    val webViewError: Int = 0,
    val authError: String? = null,
    val isCanceled: Boolean = false,
) : Exception(authError ?: if (isCanceled) "VK login cancelled" else "VK login failed")
