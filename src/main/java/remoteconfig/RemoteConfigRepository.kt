package remoteconfig

import nf.t_2

class RemoteConfigRepository(private val remoteConfig: RemoteConfigManager) {
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    /**
     * Narrows to Int, so values outside the Int range wrap around instead of failing.
     */
    fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()

    fun applySettingsAndDefaults(): t_2<Boolean> {
        return remoteConfig.applySettingsAndDefaults()
    }

    fun fetchConfig(): t_2<Boolean> = remoteConfig.fetchConfig()
}
