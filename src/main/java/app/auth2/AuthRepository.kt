/*
 * Wraps AuthApi calls as Rx streams. Login and register requests are built from the network id and
 * token, and their responses are converted to Observable<User> through ResultMapper.
 */
package app.auth2

import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_auth.AuthApi
import `is`.mdk.app.i_auth.request.AuthRequest
import `is`.mdk.app.i_auth.request.AuthRequestV2
import app.network.BaseRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.base.ResultMapper

class AuthRepository(private val authApi: AuthApi) : BaseRepository() {

    fun getWebToken(): Single<String> {
        // A null token in the response is mapped to an empty string instead of failing the Single.
        return authApi.getWebToken().map { response ->
            response.token ?: ""
        }
    }

    fun loginWithQueryMode(mode: Int, network: SocialNetwork?, token: String?): Observable<User> {
        // A null network gives a null id in the request; no check is made here.
        return ResultMapper.toObservable<User>(
                authApi.login(mode, AuthRequest(network?.id, token)))
    }

    fun login(network: SocialNetwork?, token: String?): Observable<User> {
        return ResultMapper.toObservable<User>(
                authApi.login(AuthRequest(network?.id, token)))
    }

    fun logout(): Completable {
        return authApi.logout()
    }

    /**
     * Follows the same request shape as loginWithQueryMode but calls the register endpoint.
     */
    fun registerWithQueryMode(mode: Int, network: SocialNetwork?, token: String?): Observable<User> {
        return ResultMapper.toObservable<User>(
                authApi.register(mode, AuthRequest(network?.id, token)))
    }

    fun registerV2(authRequest: AuthRequestV2): Observable<User> {
        return ResultMapper.toObservable<User>(authApi.registerV2(authRequest))
    }
}
