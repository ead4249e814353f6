package analytics

import analytics2.AnalyticsTracker
import analyticsevents.SelectActivityEvent
import analyticsevents.SelectBalanceEvent
import analyticsevents.SelectBoostsEvent
import analyticsevents.SelectExploreEvent
import analyticsevents.SelectLeaderboardEvent
import analyticsevents.SelectNotificationsEvent
import analyticsevents.SelectProfileEvent
import onboarding.OpenedFlagsStorage

/**
 * Sends a one-time select event per screen, guarded by persisted opened flags, plus per-visit
 * counters for some screens.
 */
class AnalyticsScreenTracker(private val analyticsStorage: OpenedFlagsStorage, private val analyticsService: AnalyticsTracker) {

    /**
     * Clears every opened flag, so each first-visit event can fire again.
     */
    fun resetStorage() {
        analyticsStorage.resetAll()
    }

    /**
     * The when covers every Screen subclass, so adding a Screen object makes this when fail to
     * compile until a branch is added.
     */
    fun trackScreen(screen: Screen) {
        when (screen) {
            is FirstOpenScreen -> {
                // The flag is set before logging, so a repeat call never logs a second select
                // event.
                if (!analyticsStorage.isExploreOpened()) {
                    analyticsStorage.setExploreOpened(true)
                    analyticsService.logEvent(SelectExploreEvent())
                }
            }
            is BoostsScreen -> {
                if (!analyticsStorage.isBalanceOpened()) {
                    analyticsStorage.setActivityOpened(true)
                    analyticsService.logEvent(SelectActivityEvent())
                }
                // The count increases on every visit, not only the first, and the amplitude event
                // is also sent each time.
                analyticsStorage.setActivityOpenedCount(analyticsStorage.getActivityOpenedCount() + 1)
                analyticsStorage.getActivityOpenedCount()
                analyticsService.trackAmplitudeEvent("seen_activity")
            }
            is ProfileScreen -> {
                if (!analyticsStorage.isBalanceOpened()) {
                    analyticsStorage.setBalanceOpened(true)
                    analyticsService.logEvent(SelectBalanceEvent())
                }
            }
            is BoostsScreen2 -> {
                if (!analyticsStorage.isBoostsOpened()) {
                    analyticsStorage.setBoostsOpened(true)
                    analyticsService.logEvent(SelectBoostsEvent())
                }
                // Same per-visit counting as above, with its own counter and event name.
                analyticsStorage.setBoostsOpenedCount(analyticsStorage.getBoostsOpenedCount() + 1)
                analyticsStorage.getBoostsOpenedCount()
                analyticsService.trackAmplitudeEvent("seen_boosts")
            }
            is SettingsScreen -> {
                if (!analyticsStorage.isLeaderboardOpened()) {
                    analyticsStorage.setLeaderboardOpened(true)
                    analyticsService.logEvent(SelectLeaderboardEvent())
                }
            }
            is PremiumScreen -> {
                if (!analyticsStorage.isNotificationsOpened()) {
                    analyticsStorage.setNotificationsOpened(true)
                    analyticsService.logEvent(SelectNotificationsEvent())
                }
            }
            is ShopScreen -> {
                if (!analyticsStorage.isProfileOpened()) {
                    analyticsStorage.setProfileOpened(true)
                    analyticsService.logEvent(SelectProfileEvent())
                }
            }
        }
    }
}
