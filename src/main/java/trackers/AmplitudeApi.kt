/*
 * Forwards analytics events and user properties to an AmplitudeClient. Event parameters become a
 * JSONObject, and each property is sent as a one-key object.
 */
package trackers

import analytics.AnalyticsApi
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

/**
 * Amplitude.
 */
class AmplitudeApi(private val amplitudeClient: AmplitudeClient) : AnalyticsApi {

    override fun logEvent(name: String, params: Map<String, Any>) {
        amplitudeClient.logEvent(name, JSONObject(params))
    }

    override fun setUserProperty(key: String, value: String) {
        amplitudeClient.setUserProperties(JSONObject().put(key, value))
    }

    /**
     * Logs the event with no properties.
     */
    fun trackEvent(key: String) {
        amplitudeClient.logEvent(key)
    }
}
