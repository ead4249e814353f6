/*
 * Single-method callback interface whose implementers receive an argument-less onRefresh call.
 */
package app.listener

interface Listener {
    fun onRefresh()
}
