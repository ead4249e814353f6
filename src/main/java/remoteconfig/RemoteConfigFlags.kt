/*
 * Reads remote config flags and integers whose keys are string resources, resolved through the
 * strings provider, and runs the config lifecycle through the repository.
 */
package remoteconfig

import io.reactivex.Single
import strings.StringsProvider

class RemoteConfigFlags(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val stringsProvider: StringsProvider
) {
    private fun getString(id: Int): String = stringsProvider.getString(id)

    fun isFlagEnabled(id: Int): Boolean = remoteConfigRepository.getBoolean(getString(id))

    fun getIntValue(id: Int): Int = remoteConfigRepository.getInt(getString(id))

    /**
     * The fetch starts only after settings and defaults have both been applied, and its result is
     * what this emits.
     */
    fun observeConfigUpdates(): Single<Boolean> =
        remoteConfigRepository.applySettingsAndDefaults()
            .flatMap { updateConfig() }

    fun updateConfig(): Single<Boolean> =
        remoteConfigRepository.fetchConfig()
}
