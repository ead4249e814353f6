/*
 * Stores the latest session's id, user id and start timestamp as longs in the given
 * SharedPreferences. A user id or timestamp above zero marks a session still pending. The session
 * id works as a counter that clear leaves untouched, so numbering goes on across sessions.
 */
package app.session

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

class SessionStorage(
    private val noBackupSharedPref: SharedPreferences
) {
    fun clear() {
        // Only user id and timestamp are zeroed, which makes hasPendingSession false; the id is
        // kept.
        setLatestSessionUserId(0)
        setLatestSessionTimestamp(0)
    }

    fun getLatestSessionTimestamp() = SharedPrefs.getLong(
        noBackupSharedPref,
        "LATEST_SESSION_TIMESTAMP"
    )

    fun getLatestSessionId() = SharedPrefs.getLong(
        noBackupSharedPref,
        "LATEST_SESSION_ID"
    )

    fun getLatestSessionUserId() = SharedPrefs.getLong(
        noBackupSharedPref,
        "LATEST_SESSION_USER_ID"
    )

    fun hasPendingSession(): Boolean {
        // Either value above zero counts, so a session whose user id is 0 is pending while its
        // timestamp is set.
        return getLatestSessionUserId() > 0 || getLatestSessionTimestamp() > 0
    }

    fun setLatestSessionTimestamp(value: Long){
        SharedPrefs.putLong(noBackupSharedPref, "LATEST_SESSION_TIMESTAMP", value)
    }

    fun setLatestSessionId(value: Long){
        SharedPrefs.putLong(noBackupSharedPref, "LATEST_SESSION_ID", value)
    }

    fun setLatestSessionUserId(value: Long){
        SharedPrefs.putLong(noBackupSharedPref, "LATEST_SESSION_USER_ID", value)
    }

    fun saveNewSession(sessionUserId: Long) {
        // Example: latest id 4 gives the new session id 5.
        val sessionId = getLatestSessionId() + 1
        setLatestSessionId(sessionId)
        setLatestSessionUserId(sessionUserId)
        setLatestSessionTimestamp(System.currentTimeMillis())
    }
}
