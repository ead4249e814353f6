/*
 * Gson fills the nullable private fields from one friend JSON object. transform then builds a
 * Friend, gives each missing field a default, and derives seenTime from the invitation date.
 */
package `is`.mdk.app.i_friend.response

import app.friends.Friend
import date.DateParser
import date.Rate
import com.google.gson.annotations.SerializedName
import strings.emptyString
import app.data.source.Transformable

class FriendObj : Transformable<Friend> {

  @SerializedName("id")
  private var friendId: Long? = null

  @SerializedName("name")
  private var name: String? = null

  @SerializedName("avatarUrl")
  private var avatarUrl: String? = null

  @SerializedName("userLevel")
  private var userLevel: Int? = null

  @SerializedName("dateInvited")
  private var dateInvited: String? = null

  @SerializedName("dateFamed100")
  private var dateFamed100: String? = null

  @SerializedName("isNew")
  private var isNew: Boolean? = null


  override fun transform(): Friend {
    // isSeen is the negation of isNew, so a reply without isNew counts the friend as seen.
    val friend = Friend(
      id = friendId ?: 0,
      name = name ?: emptyString(),
      avatarUrl = avatarUrl ?: emptyString(),
      userLevel = userLevel ?: 0,
      invitedDate = dateInvited ?: emptyString(),
      famedDate = dateFamed100 ?: emptyString(),
      isSeen = isNew?.not() ?: true
    )
    // seenTime is set after construction. invitedDate goes through Rate.rate, then
    // DateParser.parse, and the time of the parsed result is stored.
    friend.seenTime = (DateParser.parse(Rate.rate(friend.invitedDate))).time
    return friend
  }
}
