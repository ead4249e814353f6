/*
 * load stores what the subclass's parse makes of a string map, and notification() returns it, or
 * null before the first load.
 */
package notification2

import java.io.Serializable

abstract class BaseNotificationTypeData<T: Serializable> : Serializable {
    protected var data: T? = null

    fun notification(): T? = data

    fun load(map: Map<String, String>) {
        val rawJson = parse(map)
        data = rawJson
    }

    abstract fun parse(raw: Map<String, String>): T
}
