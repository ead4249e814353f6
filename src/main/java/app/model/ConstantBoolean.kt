package app.model

import valueprovider.ValueProvider

/**
 * The value is fixed at construction, and provide returns it unchanged on every call.
 */
class ConstantBoolean(private val value: Boolean) : ValueProvider<Boolean> {

    override fun provide() = value
}
