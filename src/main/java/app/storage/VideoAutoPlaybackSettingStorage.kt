/*
 * Stores the chosen AutoDownloadPolicy as its integer id in the given SharedPreferences and maps
 * it back on read.
 */
package app.storage

import android.content.SharedPreferences
import app.prefs3.SharedPrefs
import `in`.AutoDownloadPolicy

/**
 * The user's choice of when videos play by themselves.
 */
class VideoAutoPlaybackSettingStorage(private val noBackupSharedPref: SharedPreferences) {

    /**
     * An absent key reads as ALWAYS's id, and the int is mapped back through fromId.
     */
    fun getSetting(): AutoDownloadPolicy =
        AutoDownloadPolicy.fromId(SharedPrefs.getInt(noBackupSharedPref, KEY_AUTO_PLAYBACK, AutoDownloadPolicy.ALWAYS.id))

    fun saveSetting(setting: AutoDownloadPolicy) {
        SharedPrefs.putInt(noBackupSharedPref, KEY_AUTO_PLAYBACK, setting.id)
    }

    companion object {
        /**
         * Renaming this key would lose saved choices, because old values stay under the old name.
         */
        private const val KEY_AUTO_PLAYBACK = "KEY_VIDEO_AUTO_PLAYBACK"
    }
}
