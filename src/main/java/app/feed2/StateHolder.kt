/*
 * Holds a FeedState value that starts as null and whose setter is private.
 */
package app.feed2

import app.feedtab.FeedTab as FeedState

class StateHolder {

    var state: FeedState? = null
        private set
}
