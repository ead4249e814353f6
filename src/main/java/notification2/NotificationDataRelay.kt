package notification2

class NotificationDataRelay {
    /**
     * Every payload passed to emit is forwarded to this single relay.
     */
    private val relay: kg.a_2<BaseNotificationTypeData<*>> =
        kg.a_2.H0()

    fun emit(data: BaseNotificationTypeData<*>) {
        relay.a(data)
    }
}
