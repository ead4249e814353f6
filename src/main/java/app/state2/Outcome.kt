/*
 * Closed two-case result whose Success and Failure singletons carry no data.
 */
package app.state2

sealed class Outcome {
    object Success : Outcome()
    object Failure : Outcome()
}
