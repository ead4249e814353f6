/*
 * Retrofit API with a single GET that emits the user's activity once as a Single.
 */
package `is`.mdk.app.f_useractivity.data

import io.reactivex.Single
import retrofit2.http.GET

interface UserActivityApi {
    @GET("users/me/activity")
    fun getUserActivity(): Single<UserActivityObj>
}
