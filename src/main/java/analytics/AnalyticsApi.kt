package analytics

/**
 * One analytics service that events and user properties are sent to.
 */
interface AnalyticsApi {

    fun logEvent(name: String, params: Map<String, Any>)

    fun setUserProperty(key: String, value: String)
}
