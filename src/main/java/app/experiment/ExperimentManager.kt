/*
 * Wraps an ExperimentStorage and keys each experiment by its class. getExperiment casts what
 * storage returns to the requested class, so a stored value of another type would throw there.
 */
package app.experiment

import experiments.Experiment
import storage.ExperimentStorage
import kotlin.reflect.KClass

class ExperimentManager(experimentStorage: ExperimentStorage) {
    private val storage: ExperimentStorage = experimentStorage

    /**
     * Null when the storage has nothing for the class.
     */
    fun <T : Experiment<*>> getExperiment(kClass: KClass<T>): T? = kClass.java.cast(storage.getExperiment(kClass))

    /**
     * Saves under the instance's runtime class, which can be a subclass of the type a caller later
     * asks for.
     */
    fun saveExperiment(experiment: Experiment<*>) = storage.saveExperiment(experiment::class, experiment)
}
