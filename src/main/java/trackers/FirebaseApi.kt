/*
 * Sends analytics to FirebaseAnalytics, converting each event's parameter map into a Bundle.
 */
package trackers

import analytics.AnalyticsApi
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics.
 */
class FirebaseApi(private val analytics: FirebaseAnalytics) : AnalyticsApi {

    override fun logEvent(name: String, params: Map<String, Any>) {
        val bundle = Bundle()
        // Int and Long keep their numeric types; anything else is stored as text. For example,
        // true becomes "true" and 2.5 becomes "2.5".
        params.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        analytics.logEvent(name, bundle)
    }

    override fun setUserProperty(key: String, value: String) {
        analytics.setUserProperty(key, value)
    }
}
