/*
 * Holds the auth state the presenter mutates and the dialog renders.
 */
package app.auth

import `is`.mdk.app.domain.user.SocialNetwork
import oauth.OAuthResponse
import screen.BaseScreenModel

class AuthScreenModel : BaseScreenModel() {
    var loading: Boolean = false
    var userType: SocialNetwork = SocialNetwork.UNKNOWN
    /**
     * False only while userType is UNKNOWN.
     */
    val hasUserType: Boolean
        get() = userType != SocialNetwork.UNKNOWN
    var accountNotFound: Boolean = false
    var termsExpanded: Boolean = false
    var socialResult: OAuthResponse? = null
}
