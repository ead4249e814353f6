package trackers

import analytics.AnalyticsApi

/**
 * MyTracker analytics.
 *
 * Stand-in: the MyTracker SDK is not part of this build; events and properties go nowhere, the
 * user id is kept.
 */
class MyTrackerApi : AnalyticsApi {

    var userId: String? = null
        private set

    override fun logEvent(name: String, params: Map<String, Any>) {
    }

    override fun setUserProperty(key: String, value: String) {
    }

    fun setUserId(id: String) {
        userId = id
    }
}
