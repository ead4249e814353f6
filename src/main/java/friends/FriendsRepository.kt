/*
 * Wraps FriendsApi calls in Rx types for FriendsViewModel: fetching friend info, marking friends
 * as seen and validating a promo code. Only the info fetch passes through transform; the other two
 * return the API's Completable as is.
 */
package friends

import `is`.mdk.app.i_friend.FriendsApi
import `is`.mdk.app.i_friend.request.PromoCodeRequest
import app.base.transform
import app.friends.FriendsInfo
import app.network.BaseRepository
import io.reactivex.Completable
import io.reactivex.Single

class FriendsRepository(private val friendsApi: FriendsApi) : BaseRepository() {

    /**
     * Raw API response is unwrapped by transform before reaching the view model.
     */
    fun fetchFriendsInfo(): Single<FriendsInfo> {
        return friendsApi.getFriendsInfo()
                .transform()
    }

    fun markFriendsSeen(): Completable {
        return friendsApi.setFriendsSeen()
    }

    fun validatePromoCode(promoCode: String): Completable {
        // The code is only wrapped in a PromoCodeRequest body; nothing is checked locally.
        return friendsApi.validatePromoCode(PromoCodeRequest(promoCode))
    }
}
