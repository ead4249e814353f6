/*
 * Holds a feed source that starts as null and whose setter is private.
 */
package app.feed2

import app.feed.model.FeedQuery

class ContentTypeHolder {
    var contentType: FeedQuery.FeedSource? = null
        private set
}
