/*
 * Holds one named boolean flag, which the registry keys by its name.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
