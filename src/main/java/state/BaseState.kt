package state

/**
 * Base of the screen models (states) that presenters hand to their views.
 */
open class BaseState
