/*
 * Retrofit declarations for the referral endpoints. The read returns FriendsInfoObj. The other
 * three send a code or mark friends as seen, and their Completable reports only success or
 * failure.
 */
package `is`.mdk.app.i_friend

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import `is`.mdk.app.i_friend.request.PromoCodeRequest
import `is`.mdk.app.i_friend.response.FriendsInfoObj
import io.reactivex.Single
import io.reactivex.Completable

interface FriendsApi {
  @GET("referral")
  fun getFriendsInfo(): Single<FriendsInfoObj>

  @PUT("referral/check")
  fun validatePromoCode(@Body request: PromoCodeRequest): Completable

  @POST("auth/referral")
  fun setPromoCode(@Body request: PromoCodeRequest): Completable

  @PUT("referral/seen")
  fun setFriendsSeen(): Completable
}
