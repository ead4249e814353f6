package eventcore

/**
 * An analytics event: its [name] (given as event) and the parameters sent with it.
 */
open class AnalyticsEvent(event: String) {

    val name: String = event


    val params: MutableMap<String, Any> = linkedMapOf()

    fun putString(key: String, value: String?) {
        params[key] = value.orEmpty()
    }

    fun putInt(key: String, value: Int) {
        params[key] = value
    }

    fun putLong(key: String, value: Long) {
        params[key] = value
    }
}
