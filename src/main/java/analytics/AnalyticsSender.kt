package analytics

import eventcore.AnalyticsEvent
import events.AnalyticsDispatcher

/**
 * Sends analytics events to the services behind [apiStore].
 */
open class AnalyticsSender(protected val apiStore: AnalyticsApi) {

    fun track(event: AnalyticsEvent) {
        AnalyticsDispatcher.dispatch(apiStore, event).send()
    }
}
