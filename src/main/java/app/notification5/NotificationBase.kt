/*
 * Subclasses must flatten their data to a string map and expose an event id.
 */
package app.notification5

import notification2.BaseNotificationTypeData
import java.io.Serializable

abstract class NotificationBase<T : Serializable> : BaseNotificationTypeData<T>() {
    abstract fun toMap(): Map<String, String>
    abstract fun getEventId(): Int?
}
