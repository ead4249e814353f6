/*
 * Reports through isMet whether some loading condition currently holds.
 */
package app.ui.state

interface LoadCondition {
    val isMet: Boolean
}
