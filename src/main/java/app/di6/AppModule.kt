package app.di6

import android.content.Context
import app.experiment.ExperimentAttributes
import app.experiment.InMemoryExperimentStorage
import app.settings.SettingsExperimentAttributes
import app.storage.ExperimentStorage
import app.remoteconfig.g_2

class AppModule {

    /**
     * A new in-memory store is built on every call, so nothing persists between instances.
     */
    fun provideStore(): ExperimentStorage = InMemoryExperimentStorage()

    fun provideSettings(context: Context): ExperimentAttributes = SettingsExperimentAttributes(context)

    /**
     * Built with builder value 4 through g_2.b_2().
     */
    fun provideRemoteConfig(): g_2 {
        return g_2.b_2()
            .d(4)
            .c()
    }
}
