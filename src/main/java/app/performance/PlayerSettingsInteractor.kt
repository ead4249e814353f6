/*
 * Decides whether video autoplays by combining the stored policy with the connection type. It also
 * keeps a separate enabled flag.
 */
package app.performance

import connection.ConnectionProvider
import app.storage.VideoAutoPlaybackSettingStorage
import `in`.AutoDownloadPolicy

class PlayerSettingsInteractor(
    private val videoAutoPlaybackSettingStorage: VideoAutoPlaybackSettingStorage,
    private val connectionProvider: ConnectionProvider
) {

    /**
     * Held only in memory, so each new instance starts enabled.
     */
    private var enabled = true

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getAutoPlaybackSetting(): AutoDownloadPolicy {
        return videoAutoPlaybackSettingStorage.getSetting()
    }

    fun isAutoPlayAllowed(): Boolean {
        val setting = getAutoPlaybackSetting()
        // && binds tighter than ||. ALWAYS allows autoplay on any connection, WIFI_ONLY allows it
        // only on Wi-Fi, and any other policy denies it.
        return (setting == AutoDownloadPolicy.ALWAYS || setting == AutoDownloadPolicy.WIFI_ONLY && connectionProvider.isWifi())
    }

    fun setAutoPlaybackSetting(setting: AutoDownloadPolicy) {
        videoAutoPlaybackSettingStorage.saveSetting(setting)
    }
}
