/*
 * Wraps the given SharedPreferences in a new FcmTokenStorage on each call.
 */
package app.backup

import android.content.SharedPreferences
import app.push.FcmTokenStorage

class NoBackupPrefsFactory {
	fun createStore(noBackupSharedPref: SharedPreferences): FcmTokenStorage =
			FcmTokenStorage(noBackupSharedPref)
}
