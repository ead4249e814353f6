package remoteconfig

import nf.t_2
import strings.StringsProvider

class RemoteConfigFlags(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val stringsProvider: StringsProvider
) {
    private fun getString(id: Int): String = stringsProvider.getString(id)

    /**
     * The resource id resolves to the config key string, so renamed string resources change which
     * key is read.
     */
    fun isFlagEnabled(id: Int): Boolean = remoteConfigRepository.getBoolean(getString(id))

    fun getIntValue(id: Int): Int = remoteConfigRepository.getInt(getString(id))

    /**
     * Settings and defaults are applied first; the fetch starts only after that succeeds, and a
     * failure skips the fetch.
     */
    fun observeConfigUpdates(): t_2<Boolean> =
        remoteConfigRepository.applySettingsAndDefaults()
            .i { updateConfig() }

    fun updateConfig(): t_2<Boolean> =
        remoteConfigRepository.fetchConfig()
}
