package remoteconfig

import com.google.firebase.remoteconfig.a_2
import app.experiment.ExperimentAttributes
import nf.t_2
import app.remoteconfig.g_2

class RemoteConfigManager(
    private val remoteConfigSettings: g_2,
    private val remoteConfigDefaultsStorage: ExperimentAttributes
) {
    /**
     * Looked up again on every access rather than cached in a field.
     */
    private val remoteConfig: a_2
        get() = a_2.k()


    fun getBoolean(key: String): Boolean = remoteConfig.j(key)
    fun getLong(key: String): Long = remoteConfig.m(key)


    /**
     * Succeeds only when both settings and defaults were applied; an error in either fails the
     * whole result.
     */
    fun applySettingsAndDefaults(): t_2<Boolean> {
        return t_2.z(
            setSettingsSingle(remoteConfigSettings),
            setDefaultsSingle(remoteConfigDefaultsStorage.attributes)
        ) { settingsApplied: Boolean, defaultsSet: Boolean -> settingsApplied && defaultsSet }
    }

    private fun setSettingsSingle(settings: g_2): t_2<Boolean> =
        t_2.c<Boolean> { emitter ->
            remoteConfig.u(settings)
                .f { emitter.onSuccess(true) }
                .d { emitter.onError(it) }
        }

    private fun setDefaultsSingle(defaults: Map<String, Any>): t_2<Boolean> =
        t_2.c<Boolean> { emitter ->
            remoteConfig.v(defaults)
                .f { emitter.onSuccess(true) }
                .d { emitter.onError(it) }
        }

    /**
     * Overwrites any settings applied earlier with a fresh set that has only the 3600-second
     * value.
     */
    fun fetchConfig(): t_2<Boolean> {
        return t_2.c { emitter ->
            val settings = g_2.b_2()
            settings.d(3600)

            remoteConfig.u(settings.c())

            // Emits the Boolean the fetch task returns, or the task's error.
            remoteConfig.i()
                .f { emitter.onSuccess(it) }
                .d { emitter.onError(it) }
        }
    }

}
