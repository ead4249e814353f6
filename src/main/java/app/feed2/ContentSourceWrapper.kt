/*
 * Wraps a nullable FeedQuery that is fixed at construction.
 */
package app.feed2

import app.feed.model.FeedQuery

class ContentSourceWrapper(val contentSource: FeedQuery?)
