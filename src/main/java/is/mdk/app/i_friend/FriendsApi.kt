package `is`.mdk.app.i_friend

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import `is`.mdk.app.i_friend.request.PromoCodeRequest
import `is`.mdk.app.i_friend.response.FriendsInfoObj
import requests.DeleteRequest
import requests.UnitRequest

interface FriendsApi {
  /**
   * The info request is typed DeleteRequest even though it is a GET; the HTTP verb comes only from
   * the annotation.
   */
  @GET("referral")
  fun getFriendsInfo(): DeleteRequest<FriendsInfoObj>

  @PUT("referral/check")
  fun validatePromoCode(@Body request: PromoCodeRequest): UnitRequest

  /**
   * Posts the same body shape as validation but under the auth path, so the check and the apply
   * step hit different endpoints.
   */
  @POST("auth/referral")
  fun setPromoCode(@Body request: PromoCodeRequest): UnitRequest

  @PUT("referral/seen")
  fun setFriendsSeen(): UnitRequest
}
