/*
 * Provides app-wide dependencies: in-memory experiment storage, feature-flag defaults built from a
 * Context, and Remote Config settings. Each call builds a fresh instance, and nothing here is
 * cached.
 */
package app.di6

import android.content.Context
import app.experiment.ExperimentAttributes
import app.experiment.InMemoryExperimentStorage
import app.settings2.FeatureFlagDefaults
import storage.ExperimentStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class AppModule {

    fun provideStore(): ExperimentStorage = InMemoryExperimentStorage()

    fun provideSettings(context: Context): ExperimentAttributes = FeatureFlagDefaults(context)

    /**
     * Built with builder value 4 through FirebaseRemoteConfigSettings.Builder().
     */
    fun provideRemoteConfig(): FirebaseRemoteConfigSettings {
        // Remote Config fetches may therefore happen as often as every four seconds.
        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(4)
            .build()
    }
}
