/*
 * Top-level reply of getFriendsInfo. transform builds FriendsInfo with defaults for missing
 * scalars and passes the friend list to CollectionTransformer.
 */
package `is`.mdk.app.i_friend.response

import androidx.annotation.Keep
import app.friends.FriendsInfo
import com.google.gson.annotations.SerializedName
import app.data.source.CollectionTransformer
import app.data.source.Transformable

@Keep
class FriendsInfoObj(
  @SerializedName("referralCode")
  val promoCode: String?,
  @SerializedName("referralText")
  val promoCodeText: String?,
  @SerializedName("newFriendsCount")
  val newFriendsCount: Int?,
  @SerializedName("earnedMonth")
  val earnedMonth: Float?,
  @SerializedName("invitedFriends")
  val invitedFriends: List<FriendObj>?
) : Transformable<FriendsInfo> {
  override fun transform(): FriendsInfo {
    // A missing promoCode or promoCodeText becomes "", and missing numbers become 0 and 0f.
    // invitedFriends may be null and is passed to transformCollection as it is.
    return FriendsInfo(
      promoCode = promoCode ?: "",
      promoCodeText = promoCodeText ?: "",
      newFriendsCount = newFriendsCount ?: 0,
      earnedMonth = earnedMonth ?: 0f,
      invitedFriends = CollectionTransformer.transformCollection(invitedFriends)
    )
  }
}
