/*
 * Adapts two plain callbacks into a Glide RequestListener and attaches it to a request builder. A
 * failed load calls onError and a ready resource calls onComplete. Neither callback receives the
 * error, the resource or the data source.
 */
package app.view

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

fun <T : Any> RequestBuilder<T>.addListener(
    onComplete: () -> Unit,
    onError: () -> Unit
): RequestBuilder<T> {
    // Glide's listener call replaces any listeners set earlier on this builder.
    return listener(requestListener(onComplete, onError))
}

fun <T : Any> requestListener(
    onComplete: () -> Unit,
    onError: () -> Unit
): RequestListener<T> {
    return object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            onError()
            // Returning false lets Glide go on to apply the error or resource to the target as
            // usual.
            return false
        }

        override fun onResourceReady(
            resource: T,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onComplete()
            return false
        }
    }
}
