/*
 * Provides an Experiment whose value is always the boolean it was constructed with.
 */
package app.model

import experiments.Experiment as ValueProvider

class ConstantBoolean(private val value: Boolean) : ValueProvider<Boolean> {

    override fun getValue() = value
}
