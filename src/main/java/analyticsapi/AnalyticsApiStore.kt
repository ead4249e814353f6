package analyticsapi

import analytics.AnalyticsApi

/**
 * Sends everything to each of the analytics services it holds.
 */
class AnalyticsApiStore(private val apis: List<AnalyticsApi>) : AnalyticsApi {

    fun apis(): List<AnalyticsApi> = apis

    override fun logEvent(name: String, params: Map<String, Any>) {
        apis.forEach { it.logEvent(name, params) }
    }

    override fun setUserProperty(key: String, value: String) {
        apis.forEach { it.setUserProperty(key, value) }
    }
}
