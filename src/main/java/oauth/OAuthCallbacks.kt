/*
 * Result contract for one social login: success with a provider-specific response, cancel, or
 * error.
 */
package oauth

import `is`.mdk.app.domain.user.SocialNetwork

interface OAuthCallbacks {
    fun <T> onSuccess(response: T, socialType: SocialNetwork)
    fun onCancel(socialType: SocialNetwork)
    fun <T : Throwable> onError(error: T, socialType: SocialNetwork)
}
