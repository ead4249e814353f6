package trackers

import analytics.AnalyticsApi

/**
 * Yandex AppMetrica analytics.
 *
 * Stand-in: the AppMetrica SDK is not part of this build; events and properties go nowhere.
 */
class YandexApi : AnalyticsApi {

    override fun logEvent(name: String, params: Map<String, Any>) {
    }

    override fun setUserProperty(key: String, value: String) {
    }
}
