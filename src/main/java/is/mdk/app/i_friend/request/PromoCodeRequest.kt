/*
 * Request body that Gson serializes as a single referralCode field.
 */
package `is`.mdk.app.i_friend.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PromoCodeRequest(
  @SerializedName("referralCode")
  val promoCode: String
)
