/*
 * Wraps a fixed Boolean as an Experiment whose getValue always returns it.
 */
package app.state

import experiments.Experiment as Value

class BooleanValue(private val value: Boolean) : Value<Boolean> {
    override fun getValue() = value
}
