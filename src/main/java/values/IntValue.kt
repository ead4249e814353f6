/*
 * Returns the fixed Int given at construction as the provider's value.
 */
package values

import experiments.Experiment as ValueProvider

class IntValue(private val value: Int) : ValueProvider<Int> {
    companion object {
    }

    override fun getValue(): Int {
        return value
    }

}
