package events

import analytics.AnalyticsApi
import eventcore.AnalyticsEvent

/**
 * Pairs an event with the analytics services it goes to.
 */
object AnalyticsDispatcher {

    fun dispatch(api: AnalyticsApi, event: AnalyticsEvent): Dispatch = Dispatch(api, event)

    class Dispatch(private val api: AnalyticsApi, private val event: AnalyticsEvent) {
        fun send() {
            api.logEvent(event.name, event.params)
        }
    }
}
