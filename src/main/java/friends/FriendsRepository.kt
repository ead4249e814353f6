package friends

import `is`.mdk.app.i_friend.FriendsApi
import `is`.mdk.app.i_friend.request.PromoCodeRequest
import app.base.mapResult
import app.friends.FriendsInfo
import app.network.BaseRepository
import nf.b_2
import nf.t_2

class FriendsRepository(private val friendsApi: FriendsApi) : BaseRepository() {

    /**
     * Raw API response is unwrapped by mapResult before reaching the view model.
     */
    fun fetchFriendsInfo(): t_2<FriendsInfo> {
        return friendsApi.getFriendsInfo()
                .mapResult()
    }

    fun markFriendsSeen(): b_2 {
        return friendsApi.setFriendsSeen()
    }

    /**
     * The promo code is passed through unchanged, with no trimming or empty check.
     */
    fun validatePromoCode(promoCode: String): b_2 {
        return friendsApi.validatePromoCode(PromoCodeRequest(promoCode))
    }
}
