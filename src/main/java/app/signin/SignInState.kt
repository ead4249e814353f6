/*
 * Mutable state rendered by the sign-in view; userType starts as UNKNOWN, so isUserTypeKnown stays
 * false until a social sign-in sets it.
 */
package app.signin

import app.tokens.TokenState
import `is`.mdk.app.domain.user.SocialNetwork

class SignInState(
    val canRetry: Boolean,
) : TokenState() {
    var agreementAccepted = false
    var userType = SocialNetwork.UNKNOWN
    var errorShown = false
    val isUserTypeKnown: Boolean
        get() = userType != SocialNetwork.UNKNOWN
}
