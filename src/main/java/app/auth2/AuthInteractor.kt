/*
 * Coordinates sign-in, registration and logout on top of AuthRepository and keeps SessionManager
 * and analytics in step with the results. Social login and register update the session and set the
 * "nickname" user property for each emitted user. Plain login returns the repository stream
 * untouched.
 */
package app.auth2

import app.session.SessionManager
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_auth.request.AuthRequestV2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import connection.ConnectionProvider
import app.data.source.CachedDataLoader
import analytics2.AnalyticsTracker

class AuthInteractor(
    connectionProvider: ConnectionProvider,
    private val analyticsService: AnalyticsTracker,
    private val authRepository: AuthRepository,
    private val sessionChangedInteractor: SessionManager
) : CachedDataLoader(connectionProvider) {

    /**
     * Each emitted user is first stored in the session and only then passed downstream, so
     * subscribers see a logged-in session.
     */
    fun socialLogin(network: SocialNetwork?, token: String?, isRegister: Boolean): Observable<User> {
        return authInternal(network, token, isRegister)
                .doOnNext { user ->
                    sessionChangedInteractor.login(user)
                    analyticsService.setUserProperty("nickname", user.name)
                }
                .flatMap { Observable.just(it) }
    }

    /**
     * Unlike socialLogin, this does not touch the session or analytics.
     */
    fun login(network: SocialNetwork?, token: String?): Observable<User> {
        return authRepository.login(network, token)
    }

    fun getWebToken(): Single<String> {
        return authRepository.getWebToken()
    }

    /**
     * The local session is cleared whether the server call completes or fails. The error is still
     * passed on to the subscriber.
     */
    fun logout(): Completable {
        return authRepository.logout()
                .doOnComplete { sessionChangedInteractor.logout() }
                .doOnError { sessionChangedInteractor.logout() }
    }

    /**
     * Goes straight to the repository without the query-mode wrapper, but updates the session and
     * analytics the same way socialLogin does.
     */
    fun register(authRequest: AuthRequestV2): Observable<User> {
        return authRepository.registerV2(authRequest)
                .doOnNext { user ->
                    sessionChangedInteractor.login(user)
                    analyticsService.setUserProperty("nickname", user.name)
                }
    }

    /**
     * hybridQueryWithSimpleCache supplies queryMode, which is passed unchanged to the register or
     * login call chosen by isRegister.
     */
    private fun authInternal(network: SocialNetwork?, token: String?, isRegister: Boolean): Observable<User> {
        return hybridQueryWithSimpleCache { queryMode ->
            if (isRegister) {
                authRepository.registerWithQueryMode(queryMode, network, token)
            } else {
                authRepository.loginWithQueryMode(queryMode, network, token)
            }
        }
    }
}
