/*
 * Wraps Firebase Remote Config in RxJava Singles. Value reads go straight to the shared instance,
 * applySettingsAndDefaults pushes the injected settings and default attributes, and fetchConfig
 * downloads and activates new values. Each Single bridges a Firebase task: it emits from the
 * task's success listener and errors from its failure listener, and the task starts only when the
 * Single is subscribed.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.experiment.ExperimentAttributes
import io.reactivex.Single
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigManager(
    private val remoteConfigSettings: FirebaseRemoteConfigSettings,
    private val remoteConfigDefaultsStorage: ExperimentAttributes
) {
    /**
     * Resolved on every access rather than stored, so every method works against the process-wide
     * instance.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()


    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    fun getLong(key: String): Long = remoteConfig.getLong(key)


    /**
     * Both tasks start on subscription. The zip emits true only when both succeed, and it fails if
     * either task fails.
     */
    fun applySettingsAndDefaults(): Single<Boolean> {
        return Single.zip(
            setSettingsSingle(remoteConfigSettings),
            setDefaultsSingle(remoteConfigDefaultsStorage.attributes)
        ) { settingsApplied: Boolean, defaultsSet: Boolean -> settingsApplied && defaultsSet }
    }

    private fun setSettingsSingle(settings: FirebaseRemoteConfigSettings): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            remoteConfig.setConfigSettingsAsync(settings)
                .addOnSuccessListener { emitter.onSuccess(true) }
                .addOnFailureListener { emitter.onError(it) }
        }

    private fun setDefaultsSingle(defaults: Map<String, Any?>): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            remoteConfig.setDefaultsAsync(defaults)
                .addOnSuccessListener { emitter.onSuccess(true) }
                .addOnFailureListener { emitter.onError(it) }
        }

    fun fetchConfig(): Single<Boolean> {
        return Single.create { emitter ->
            val settings = FirebaseRemoteConfigSettings.Builder()
            // Fetched values are reused for 3600 seconds before another fetch goes to the server.
            // This fresh settings object carries only that interval.
            settings.setMinimumFetchIntervalInSeconds(3600)

            remoteConfig.setConfigSettingsAsync(settings.build())

            // Emits the Boolean that fetchAndActivate reports, or the task's exception as an
            // error.
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        }
    }

}
