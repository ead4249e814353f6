package app.tokens

import app.loadstate.LoadState

/**
 * Load state of a link preview that is waiting for its page to load.
 */
class LoadHandler : LoadState {
    override fun equals(other: Any?): Boolean = other is LoadHandler

    override fun hashCode(): Int = LoadHandler::class.java.hashCode()
}
