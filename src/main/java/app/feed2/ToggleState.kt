/*
 * Wraps a single boolean flag that is fixed at construction.
 */
package app.feed2

class ToggleState(val enabled: Boolean)
