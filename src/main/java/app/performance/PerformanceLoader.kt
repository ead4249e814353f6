/*
 * On construction, reads the device tier on the worker scheduler. Back on the main scheduler, it
 * stores whether performance mode is on, which is true for tiers at or above MEDIUM.
 * isPerformanceEnabled only reads storage. Until the async write lands, it returns whatever
 * storage already held.
 */
package app.performance

import logging.Logger
import app.perf.DeviceTierClassifier
import app.perf.PerformanceTier
import app.storage.PerformanceStorage
import io.reactivex.Single
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import java.io.IOException

class PerformanceLoader(
    performanceAnalyzer: DeviceTierClassifier,
    schedulersProvider: SchedulersProvider,
    private val performanceStorage: PerformanceStorage
) {
    init {
        // deviceTier is read off the main thread, and the result is handled on main.
        Single.fromCallable { loadPerformanceLevel(performanceAnalyzer) }
            .subscribeOn(schedulersProvider.worker())
            .observeOn(schedulersProvider.main())
            .subscribe(
                { performanceLevel -> applyPerformanceLevel(this, performanceLevel) },
                { e -> this.logError(e) }
            )
    }

    @Throws(IOException::class)
    private fun loadPerformanceLevel(performanceAnalyzer: DeviceTierClassifier): PerformanceTier {
        return performanceAnalyzer.deviceTier
    }

    private fun applyPerformanceLevel(loader: PerformanceLoader, level: PerformanceTier) {
        // Tiers comparing at or above MEDIUM enable the mode, and lower tiers disable it.
        loader.performanceStorage.setEnabled(level >= PerformanceTier.MEDIUM)
    }

    private fun logError(e: Throwable) {
        // On failure, the error is only logged, and storage keeps its previous value.
        Logger.d(e)
    }

    fun isPerformanceEnabled(): Boolean {
        return performanceStorage.getIsEnabled()
    }
}
