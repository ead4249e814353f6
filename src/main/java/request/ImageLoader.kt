package request

import android.content.Context

/**
 * Entry of the image requests: each call starts a new request on the given context.
 */
object ImageLoader {

    fun with(context: Context): RequestBuilder = GlideRequestBuilder(context)

    operator fun get(context: Context): RequestBuilder = with(context)
}
