package friends

import analytics2.AnalyticsTracker
import app.base.TitleType
import app.connection.ConnectionProvider
import app.events.FriendsSeenEvent
import app.friends.FriendsInfo
import nf.Observable
import nf.b_2
import nf.t_2

class FriendsViewModel(
    connectionQualityProvider: ConnectionProvider,
    private val friendsRepository: FriendsRepository,
    private val analyticsService: AnalyticsTracker
) : TitleType(connectionQualityProvider) {

    /**
     * Relay events go only to subscribers present when accept is called; earlier emissions are not
     * replayed.
     */
    private val friendsSeenRelay = le.b_2.create<FriendsSeenEvent>()
    /**
     * Exposed hidden so callers can observe but cannot push events themselves.
     */
    val friendsSeenStream: Observable<FriendsSeenEvent> = friendsSeenRelay.hide()

    /**
     * The event is emitted through e only after the repository call, so subscribers never see it
     * for a call that never ran.
     */
    fun markFriendsSeen(): b_2 {
        return friendsRepository.markFriendsSeen()
                .e { emitFriendsSeenEvent() }
    }

    fun validatePromoCode(promoCode: String): b_2 {
        return friendsRepository.validatePromoCode(promoCode)
    }

    fun getFriendsInfo(): t_2<FriendsInfo> {
        return friendsRepository.fetchFriendsInfo()
    }

    private fun emitFriendsSeenEvent() {
        friendsSeenRelay.accept(FriendsSeenEvent())
    }
}
