/*
 * Network and token string that OAuthManager emits after a successful login.
 */
package oauth

import `is`.mdk.app.domain.user.SocialNetwork

data class OAuthResponse(val socialType: SocialNetwork, val socialToken: String)
