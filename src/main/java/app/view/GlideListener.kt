package app.view

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import z5.i_2

fun <T : Any> RequestBuilder<T>.addListener(
    onComplete: () -> Unit,
    onError: () -> Unit
): RequestBuilder<T> {
    return listener(requestListener(onComplete, onError))
}

fun <T : Any> requestListener(
    onComplete: () -> Unit,
    onError: () -> Unit
): y5.f_2<T> {
    // Each callback returns false, so Glide still hands the result or error to the target as
    // usual.
    return object : y5.f_2<T> {
        override fun f(
            e: GlideException?,
            model: Any?,
            target: i_2<T>?,
            isFirstResource: Boolean
        ): Boolean {
            onError()
            return false
        }

        override fun b(
            resource: T?,
            model: Any?,
            target: i_2<T>?,
            dataSource: e5.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            onComplete()
            return false
        }
    }
}
