/*
 * Passes friends data to callers by delegating to FriendsRepository, and broadcasts a
 * FriendsSeenEvent each time marking friends as seen completes. Fetching info and validating a
 * promo code go straight through, so only markFriendsSeen adds a side effect. Events travel
 * through a private PublishRelay that outside code can only observe.
 */
package friends

import analytics2.AnalyticsTracker
import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import app.events.FriendsSeenEvent
import app.friends.FriendsInfo
import io.reactivex.Observable
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single

class FriendsViewModel(
    connectionQualityProvider: ConnectionProvider,
    private val friendsRepository: FriendsRepository,
    private val analyticsService: AnalyticsTracker
) : CachedDataLoader(connectionQualityProvider) {

    private val friendsSeenRelay = PublishRelay.create<FriendsSeenEvent>()
    /**
     * hide() stops callers from casting back to the relay and pushing events. Subscribers get only
     * the events emitted after they subscribe.
     */
    val friendsSeenStream: Observable<FriendsSeenEvent> = friendsSeenRelay.hide()

    /**
     * The event is emitted through doOnComplete only after the repository call, so subscribers never see it
     * for a call that never ran.
     */
    fun markFriendsSeen(): Completable {
        return friendsRepository.markFriendsSeen()
                .doOnComplete { emitFriendsSeenEvent() }
    }

    fun validatePromoCode(promoCode: String): Completable {
        return friendsRepository.validatePromoCode(promoCode)
    }

    fun getFriendsInfo(): Single<FriendsInfo> {
        return friendsRepository.fetchFriendsInfo()
    }

    private fun emitFriendsSeenEvent() {
        friendsSeenRelay.accept(FriendsSeenEvent())
    }
}
