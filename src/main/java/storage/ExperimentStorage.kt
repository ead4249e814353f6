package storage

import experiments.Experiment
import kotlin.reflect.KClass

/**
 * Keeps the experiment values the app has received, one per experiment class.
 */
interface ExperimentStorage {

    fun getExperiment(kClass: KClass<out Experiment<*>>): Experiment<*>?

    fun saveExperiment(kClass: KClass<out Experiment<*>>, experiment: Experiment<*>)
}
