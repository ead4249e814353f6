/*
 * Turns appearance screen events into state updates and follow-up events. When the screen is
 * created, the theme mode saved in the repository is copied into the shared state. Picking a
 * different mode saves it, marks the theme as changing and, one second later, emits
 * ApplyAppearance, which recreates the activity.
 */
package appearance

import appearance.event.AppearanceEvent
import java.util.concurrent.TimeUnit
import app.middleware.ScreenMiddleware as BaseMiddleware
import app.middleware.ScreenMiddlewareDependency
import navigation.ActivityNavigator
import io.reactivex.Observable
import appearance2.AppearanceRepository
import app.theme.ThemeMode
import app.tokens.TokenProvider
import app.middleware.ReactTransformer

/**
 * Manages Appearance screen domain logic.
 */
class AppearanceMiddleware(
    screenMiddlewareDependency: ScreenMiddlewareDependency,
    private val appearanceSettingsInteractor: AppearanceRepository,
    private val sh: AppearanceState,
    private val activityNavigator: ActivityNavigator
) : BaseMiddleware<AppearanceEvent>(screenMiddlewareDependency) {

    override fun transform(eventStream: Observable<AppearanceEvent>): Observable<out AppearanceEvent> {
        return transformations(eventStream) {
            addAll(
                onCreate().compose(ReactTransformer { restoreSavedAppearance() }),
                flatMapEvents(this.eventStream.ofType(AppearanceEvent.SelectAppearance::class.java)) { appearanceType ->
                    selectAppearance(appearanceType.appearance)
                },
                this.eventStream.ofType(AppearanceEvent.ApplyAppearance::class.java)
                    .compose(ReactTransformer { activityNavigator.recreateActivity() })
            )
        }
    }

    private fun selectAppearance(mode: ThemeMode): Observable<out AppearanceEvent> {
        // Picking the mode already held does nothing, so there is no save and no activity
        // recreation.
        return if (currentValue(sh.appearance) != mode) {
            appearanceSettingsInteractor.setAppearance(mode)
            updateState(sh.themeState, TokenProvider.changingState())
            // The changing state set just above stays visible for one second before
            // ApplyAppearance reaches the stream and recreates the activity.
            Observable.just(AppearanceEvent.ApplyAppearance).delay(1, TimeUnit.SECONDS)
        } else {
            skip()
        }
    }

    /**
     * Runs on creation so that selectAppearance has a current mode to compare against.
     */
    private fun restoreSavedAppearance() {
        updateState(sh.appearance, appearanceSettingsInteractor.appearance)
    }
}
