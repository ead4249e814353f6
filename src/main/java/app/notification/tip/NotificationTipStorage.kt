/*
 * Saves the notification tips' next-show dates and the big tip's shown flag in the given
 * SharedPreferences through the SharedPrefs helper, using one fixed key per value.
 */
package app.notification.tip

import android.content.SharedPreferences

import app.prefs3.SharedPrefs

class NotificationTipStorage(private val noBackupSharedPref: SharedPreferences) {
    fun getBigTipShowDate(): Long {
        return SharedPrefs.getLong(noBackupSharedPref, "big_notification_tip_show_date_ms", -1L)
    }
    fun getSmallTipShowDate(): Long {
        return SharedPrefs.getLong(noBackupSharedPref, "small_notification_tip_show_date_ms", -1L)
    }
    fun wasBigTipShown(): Boolean {
        return SharedPrefs.getBoolean(noBackupSharedPref, "was_big_notification_tip_showed", false)
    }
    /**
     * -1 is the unset marker and is also the default the getters return for a missing key, so a
     * reset date reads back the same as one never written.
     */
    fun resetBigTipShowDate() {
        setBigTipShowDate(-1L)
    }
    fun resetSmallTipShowDate() {
        setSmallTipShowDate(-1L)
    }
    fun resetWasBigTipShown() {
        setWasBigTipShown(false)
    }
    fun setBigTipShowDate(date: Long) {
        SharedPrefs.putLong(noBackupSharedPref, "big_notification_tip_show_date_ms", date)
    }
    fun setSmallTipShowDate(date: Long) {
        SharedPrefs.putLong(noBackupSharedPref, "small_notification_tip_show_date_ms", date)
    }
    fun setWasBigTipShown(wasShown: Boolean) {
        SharedPrefs.putBoolean(noBackupSharedPref, "was_big_notification_tip_showed", wasShown)
    }
}
