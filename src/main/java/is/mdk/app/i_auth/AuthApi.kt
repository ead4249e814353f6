/*
 * Declares the Retrofit endpoints for signing in with a social network token, registering, logging
 * out and fetching a web token. Login and registration reply with a UserObj stream, while logout
 * only signals completion or error.
 */
package `is`.mdk.app.i_auth

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import `is`.mdk.app.i_auth.request.AuthRequest
import `is`.mdk.app.i_auth.request.AuthRequestV2
import `is`.mdk.app.i_network.response.WebTokenResponse
import `is`.mdk.app.i_network.response.user.UserObj

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthApi {

    @POST("auth/login")
    fun login(@Body request: AuthRequest): Observable<UserObj>

    /**
     * Calls the same endpoint as the login above, but also sends the given mode in a queryMode
     * header.
     */
    @POST("auth/login")
    fun login(@Header("queryMode") type: Int, @Body request: AuthRequest): Observable<UserObj>

    @POST("auth/registerv2")
    fun registerV2(@Body request: AuthRequestV2): Observable<UserObj>

    @POST("auth/register")
    fun register(@Header("queryMode") type: Int, @Body request: AuthRequest): Observable<UserObj>

    @POST("auth/logout")
    fun logout(): Completable

    @GET("auth/getWebToken")
    fun getWebToken(): Single<WebTokenResponse>
}
