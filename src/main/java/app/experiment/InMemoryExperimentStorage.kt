/*
 * Keeps experiments in a mutable map in process memory, so they last only as long as this
 * instance.
 */
package app.experiment

import experiments.Experiment
import storage.ExperimentStorage
import kotlin.reflect.KClass

class InMemoryExperimentStorage : ExperimentStorage {
    private val experiments: MutableMap<KClass<out Experiment<*>>, Experiment<*>> = mutableMapOf()

    override fun getExperiment(kClass: KClass<out Experiment<*>>): Experiment<*>? {
        return experiments[kClass]
    }

    override fun saveExperiment(kClass: KClass<out Experiment<*>>, experiment: Experiment<*>) {
        // Saving another experiment of the same class replaces the earlier one.
        experiments[kClass] = experiment
    }
}
