/*
 * Wraps two lambdas in a Glide RequestListener, so a caller can react to a load's outcome while
 * keeping the same request chain.
 */
package imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Calls [onSuccess] when the picture is ready and [onFailure] when it fails; Glide still shows it.
 */
fun RequestBuilder<Drawable>.addListener(onSuccess: () -> Unit, onFailure: () -> Unit): RequestBuilder<Drawable> =
    addListener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailure()
            // Returning false, here and in onResourceReady, means the listener does not consume
            // the event; it only observes it.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess()
            return false
        }
    })
