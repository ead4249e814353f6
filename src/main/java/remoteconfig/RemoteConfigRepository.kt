/*
 * Thin layer over the config manager that passes calls through, except for integers, which are
 * read as longs and narrowed with toInt, keeping only their low 32 bits.
 */
package remoteconfig

import io.reactivex.Single

class RemoteConfigRepository(private val remoteConfig: RemoteConfigManager) {
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()

    fun applySettingsAndDefaults(): Single<Boolean> {
        return remoteConfig.applySettingsAndDefaults()
    }

    fun fetchConfig(): Single<Boolean> = remoteConfig.fetchConfig()
}
