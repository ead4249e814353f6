/*
 * Pushes notification payloads into a PublishRelay, which passes each one only to subscribers
 * present at emit time.
 */
package notification2

import com.jakewharton.rxrelay2.PublishRelay

class NotificationDataRelay {
    private val relay: PublishRelay<BaseNotificationTypeData<*>> =
        PublishRelay.create()

    fun emit(data: BaseNotificationTypeData<*>) {
        relay.accept(data)
    }
}
