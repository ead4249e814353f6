/*
 * Records screen views as analytics events. Persisted flags in OpenedFlagsStorage make each select
 * event fire only on the first visit to its screen. trackScreen dispatches on the sealed Screen
 * subtype and checks the matching flag. It sets the flag, then sends the event, so later visits
 * skip it. BoostsScreen and BoostsScreen2 also bump a stored counter and send an Amplitude event
 * on every visit. resetStorage clears the flags, after which the first-visit events fire again.
 */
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

class AnalyticsScreenTracker(private val analyticsStorage: OpenedFlagsStorage, private val analyticsService: AnalyticsTracker) {

    /**
     * Calls resetAll on the shared storage, so the next trackScreen for each screen counts as a
     * first visit again.
     */
    fun resetStorage() {
        analyticsStorage.resetAll()
    }

    fun trackScreen(screen: Screen) {
        when (screen) {
            is FirstOpenScreen -> {
                if (!analyticsStorage.isExploreOpened) {
                    // The flag is set before tracking, so a repeated trackScreen for the same
                    // screen sends no duplicate event.
                    analyticsStorage.isExploreOpened = true
                    analyticsService.track(SelectExploreEvent())
                }
            }
            is BoostsScreen -> {
                if (!analyticsStorage.isActivityOpened) {
                    analyticsStorage.setActivityOpened(true)
                    analyticsService.track(SelectActivityEvent())
                }
                // Runs on every visit, not just the first. For example, a stored count of 2
                // becomes 3 and seen_activity is sent again.
                analyticsStorage.activityOpenedCount = analyticsStorage.activityOpenedCount + 1
                analyticsStorage.activityOpenedCount
                analyticsService.trackAmplitudeEvent("seen_activity")
            }
            is ProfileScreen -> {
                if (!analyticsStorage.isBalanceOpened) {
                    analyticsStorage.isBalanceOpened = true
                    analyticsService.track(SelectBalanceEvent())
                }
            }
            is BoostsScreen2 -> {
                if (!analyticsStorage.isBoostsOpened) {
                    analyticsStorage.isBoostsOpened = true
                    analyticsService.track(SelectBoostsEvent())
                }
                // Counts every BoostsScreen2 visit, independent of the one-time flag above.
                analyticsStorage.boostsOpenedCount = analyticsStorage.boostsOpenedCount + 1
                analyticsStorage.boostsOpenedCount
                analyticsService.trackAmplitudeEvent("seen_boosts")
            }
            is SettingsScreen -> {
                if (!analyticsStorage.isLeaderboardOpened) {
                    analyticsStorage.isLeaderboardOpened = true
                    analyticsService.track(SelectLeaderboardEvent())
                }
            }
            is PremiumScreen -> {
                if (!analyticsStorage.isNotificationsOpened) {
                    analyticsStorage.isNotificationsOpened = true
                    analyticsService.track(SelectNotificationsEvent())
                }
            }
            is ShopScreen -> {
                if (!analyticsStorage.isProfileOpened) {
                    analyticsStorage.isProfileOpened = true
                    analyticsService.track(SelectProfileEvent())
                }
            }
        }
    }
}
