package app.state

import model.Value

/**
 * Holds a fixed Boolean as a Value.
 */
class BooleanValue(private val value: Boolean) : Value<Boolean>
