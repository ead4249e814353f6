package app.notification5

import notification2.DataParser
import java.io.Serializable

/**
 * Items must be Serializable so DataParser can handle them; subclasses supply the map form and
 * event id.
 */
abstract class NotificationBase<T : Serializable> : DataParser<T>() {
    abstract fun toMap(): Map<String, String>
    abstract fun getEventId(): Int?
}
