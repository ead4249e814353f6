/*
 * Runs social-network login and logout for VK, Facebook, Twitter and Google through one entry
 * point. Each provider's outcome becomes a pair of (response, error) on one stream. The
 * constructor creates one helper per provider, sets itself as each helper's OAuthCallbacks and
 * registers for activity results. login stores the chosen network, so onActivityResult can pass
 * the result to that helper. The helper then calls onSuccess, onCancel or onError, which push a
 * pair to the shared relay that login returns.
 */
package oauth

import activity.ActivityProvider
import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate as ActivityResultHandler
import android.content.Intent
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.twitter.sdk.android.core.TwitterSession
import com.vk.api.sdk.auth.VKAccessToken
import app.facebook.FacebookLoginHelper
import app.auth.google.GoogleAuthHelper
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.SocialNetwork.FB
import `is`.mdk.app.domain.user.SocialNetwork.GOOGLE
import `is`.mdk.app.domain.user.SocialNetwork.TWT
import `is`.mdk.app.domain.user.SocialNetwork.VK
import `is`.mdk.app.i_social.social.oauth.OAuthCancelException
import `is`.mdk.app.i_social.social.oauth.OAuthErrorException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import app.twitter.TwitterLoginController
import util.EMPTY_STRING
import app.vkauth.VkAuthHandler

class OAuthManager(
        activityProvider: ActivityProvider,
        cookieManagerHelper: CookieManagerHelper,
        screenEventDelegateManager: ScreenEventDelegateManager,
        googleSignInClient: GoogleSignInClient
) : OAuthCallbacks, ActivityResultHandler {

    private val vkAuth = VkAuthHandler(activityProvider)
    private val facebookAuth = FacebookLoginHelper(activityProvider)
    private val twitterAuth = TwitterLoginController(activityProvider, cookieManagerHelper)
    private val googleAuth = GoogleAuthHelper(activityProvider, googleSignInClient)

    /**
     * Network from the last login call. It starts as VK, so activity results that arrive before
     * any login go to the VK helper.
     */
    private var socialType = SocialNetwork.VK

    /**
     * Exactly one side of each pair is non-null. Every login call returns this same relay, so an
     * existing subscriber also receives results of later logins. A PublishRelay does not replay
     * values to late subscribers.
     */
    private val responseSubject: PublishRelay<Pair<OAuthResponse?, Throwable?>> = PublishRelay.create()

    init {
        vkAuth.oAuthCallbacks = this
        facebookAuth.oAuthCallbacks = this
        twitterAuth.oAuthCallbacks = this
        googleAuth.oAuthCallbacks = this

        // Registering here is what lets onActivityResult below receive screen results.
        screenEventDelegateManager.register(this)
    }

    private fun onFacebookSuccess(loginResult: LoginResult) {
        responseSubject.accept(Pair(OAuthResponse(SocialNetwork.FB, loginResult.accessToken.token), null))
    }

    private fun onGoogleSuccess(account: GoogleSignInAccount) {
        // A missing ID token becomes EMPTY_STRING, so success is still emitted instead of failing.
        val token = account.idToken ?: EMPTY_STRING
        responseSubject.accept(Pair(OAuthResponse(SocialNetwork.GOOGLE, token), null))
    }

    private fun onTwitterSuccess(twitterSession: TwitterSession) {
        val token = twitterSession.authToken
        // Joins token and secret with a pipe. For example, token "abc" and secret "xyz" give
        // "abc|xyz".
        responseSubject.accept(Pair(OAuthResponse(SocialNetwork.TWT, "${token.token}|${token.secret}"), null))
    }

    private fun onVkSuccess(accessToken: VKAccessToken) {
        // Joins the VK user id and access token with a pipe, user id first.
        responseSubject.accept(Pair(OAuthResponse(SocialNetwork.VK, "${accessToken.userId}|${accessToken.accessToken}"), null))
    }

    /**
     * Picks the helper by the network of the last login, not by requestCode. A network outside the
     * four listed throws IllegalStateException.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (socialType) {
        VK -> vkAuth.onActivityResult(requestCode, resultCode, data)
        FB -> facebookAuth.onActivityResult(requestCode, resultCode, data)
        TWT -> twitterAuth.onActivityResult(requestCode, resultCode, data)
        GOOGLE -> googleAuth.onActivityResult(requestCode, resultCode, data)
        else -> throw IllegalStateException("Неизвестный тип соц. сети")
    }

    /**
     * The casts are unchecked, so response must be the type the named provider delivers, or a
     * ClassCastException follows. Other networks are ignored.
     */
    override fun <T> onSuccess(response: T, socialType: SocialNetwork) {
        when (socialType) {
            VK -> onVkSuccess(response as VKAccessToken)
            FB -> onFacebookSuccess(response as LoginResult)
            TWT -> onTwitterSuccess(response as TwitterSession)
            GOOGLE -> onGoogleSuccess(response as GoogleSignInAccount)
            else -> Unit
        }
    }

    /**
     * Cancel and error emit only a fixed exception type. The provider's error detail and the
     * network are not passed on.
     */
    override fun onCancel(socialType: SocialNetwork) {
        responseSubject.accept(Pair(null, OAuthCancelException()))
    }

    override fun <T : Throwable> onError(error: T, socialType: SocialNetwork) {
        responseSubject.accept(Pair(null, OAuthErrorException()))
    }

    /**
     * The provider flow starts before the relay is returned. A result pushed before the caller
     * subscribes is therefore not seen by that caller.
     */
    fun login(type: SocialNetwork): Observable<Pair<OAuthResponse?, Throwable?>> {
        socialType = type
        when (type) {
            VK -> vkAuth.login()
            FB -> facebookAuth.logIn()
            TWT -> twitterAuth.login()
            GOOGLE -> googleAuth.startSignIn()
            else -> Unit
        }
        return responseSubject
    }

    fun logout(type: SocialNetwork) {
        when (type) {
            VK -> vkAuth.logout()
            FB -> facebookAuth.logOut()
            TWT -> twitterAuth.logout()
            GOOGLE -> googleAuth.signOut()
            else -> Unit
        }
    }

    /**
     * Signs out of all four providers, whichever one was used to log in.
     */
    fun logoutAll() {
        vkAuth.logout()
        facebookAuth.logOut()
        twitterAuth.logout()
        googleAuth.signOut()
    }
}
