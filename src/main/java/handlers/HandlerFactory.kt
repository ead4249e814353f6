package handlers

import handler.DefaultHandler
import handler.Handler

class HandlerFactory {
    /**
     * Every call returns a new handler, and no instance is shared between callers.
     */
    fun create(): Handler = DefaultHandler()
}
