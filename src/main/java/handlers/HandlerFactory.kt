/*
 * Returns a new DefaultHandler as the MediaSourceFactory on each call.
 */
package handlers

import handler.DefaultHandler
import mediasource.MediaSourceFactory

class HandlerFactory {
    fun create(): MediaSourceFactory = DefaultHandler()
}
