/*
 * Decides when the big and small notification tips may appear, keeping each tip's next-show time
 * and a big-tip shown flag in NotificationTipStorage. A tip is due once its stored time is at or
 * before now. Snoozing moves that time one week ahead, and clearTipState returns both times and
 * the flag to their unset values.
 */
package app.notification.tip

class NotificationTipManager(private val notificationTipShowTimeStorage: NotificationTipStorage) {
    private fun getBigTipShowDate(): Long = notificationTipShowTimeStorage.getBigTipShowDate()
    private fun getSmallTipShowDate(): Long = notificationTipShowTimeStorage.getSmallTipShowDate()
    private fun setBigTipShowDate(time: Long) = notificationTipShowTimeStorage.setBigTipShowDate(time)
    private fun setSmallTipShowDate(time: Long) = notificationTipShowTimeStorage.setSmallTipShowDate(time)
    fun clearTipState() {
        notificationTipShowTimeStorage.resetBigTipShowDate()
        notificationTipShowTimeStorage.resetSmallTipShowDate()
        notificationTipShowTimeStorage.resetWasBigTipShown()
    }
    fun snoozeBigTip() {
        // Snoozing at epoch time T stores T + 604800000, so the tip stays not due until that
        // instant.
        val snoozeMs = System.currentTimeMillis() + SNOOZE_PERIOD_MS
        setBigTipShowDate(snoozeMs)
    }
    fun snoozeSmallTip() {
        val snoozeMs = System.currentTimeMillis() + SNOOZE_PERIOD_MS
        setSmallTipShowDate(snoozeMs)
    }
    /**
     * Storage returns -1 for a date that was never set or was reset. Since -1 is below any current
     * time, such a tip counts as due at once.
     */
    fun isBigTipDue(): Boolean = getBigTipShowDate() <= System.currentTimeMillis()
    fun isSmallTipDue(): Boolean = getSmallTipShowDate() <= System.currentTimeMillis()
    fun wasBigTipShown(): Boolean = notificationTipShowTimeStorage.wasBigTipShown()
    fun setWasBigTipShown(value: Boolean) = notificationTipShowTimeStorage.setWasBigTipShown(value)

    private companion object {
        // One week in milliseconds
        const val SNOOZE_PERIOD_MS = 604800000L
    }
}
