/*
 * Turns player screen events into side effects. On creation it publishes the stored policy into
 * the shared playbackType relay. A policy change is saved, publishes a loading state and emits
 * PlaybackEnded one second later. PlaybackEnded finishes the activity, so a real change closes the
 * screen after the delay.
 */
package app.player2

import navigation.ActivityNavigator
import io.reactivex.Observable
import app.tokens.LoadStates
import app.middleware.ScreenMiddleware
import app.middleware.ScreenMiddlewareDependency
import `in`.AutoDownloadPolicy
import playerevent.PlayerEvent
import app.performance.PlayerSettingsInteractor
import java.util.concurrent.TimeUnit

class PlayerMiddleware(
        screenMiddlewareDependency: ScreenMiddlewareDependency,
        private val playerSettingsInteractor: PlayerSettingsInteractor,
        private val sh: AutoPlaybackSettings,
        private val activityNavigator: ActivityNavigator
) : ScreenMiddleware<PlayerEvent>(screenMiddlewareDependency) {

    override fun transform(eventStream: Observable<PlayerEvent>): Observable<out PlayerEvent> =
            transformations(eventStream) {
                merge(
                        onCreate().react { applyDefaultSetting() },
                        eventStream
                                .ofType(PlayerEvent.AutoPlaybackChanged::class.java)
                                .mapEvents { switchPlaybackType(it.policy) },
                        eventStream.ofType(PlayerEvent.PlaybackEnded::class.java).react { activityNavigator.finish() }
                )
            }

    /**
     * Compares against the relay's latest value, so picking the policy already held emits nothing.
     * Otherwise the policy is saved and loading is published before the delayed PlaybackEnded is
     * returned. The third merged stream then turns that event into finish().
     */
    private fun switchPlaybackType(policy: AutoDownloadPolicy): Observable<out PlayerEvent> = when (sh.playbackType.latest) {
        policy -> skip()
        else -> {
            playerSettingsInteractor.setAutoPlaybackSetting(policy)
            sh.networkState publish LoadStates.loading()
            Observable.just(PlayerEvent.PlaybackEnded).delay(1, TimeUnit.SECONDS)
        }
    }

    /**
     * Runs once from onCreate, so the relay holds the stored policy before any change can be
     * compared with it.
     */
    private fun applyDefaultSetting() {
        sh.playbackType publish playerSettingsInteractor.getAutoPlaybackSetting()
    }

}
