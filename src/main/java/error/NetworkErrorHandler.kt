/*
 * Base error handler that logs each throwable and then routes it by type to one of four abstract
 * callbacks that subclasses implement. A CompositeException is unpacked first. Its first
 * NetworkException is sent back through handle for typed dispatch, and its first other throwable
 * goes straight to onOtherError.
 */
package error

import `is`.mdk.app.base.app.error.HttpProtocolException
import ru.surfstudio.android.core.mvp.error.ErrorHandler
import io.reactivex.exceptions.CompositeException
import logger.Logger
import ru.surfstudio.android.network.error.ConversionException
import ru.surfstudio.android.network.error.NetworkException
import ru.surfstudio.android.network.error.NoInternetException

abstract class NetworkErrorHandler : ErrorHandler {

    override fun handle(err: Throwable) {
        Logger.log(err, "NetworkErrorHandler handle error")
        // CompositeException is matched first, so a composite is never treated as a generic error.
        when (err) {
            is CompositeException -> handleComposite(err)
            is ConversionException -> onConversionError(err)
            is HttpProtocolException -> onHttpError(err)
            is NoInternetException -> onNoInternet(err)
            else -> onOtherError(err)
        }
    }

    /**
     * Keeps only the first match of each kind. With two network errors and two other throwables in
     * the composite, only one of each is handled and the rest are dropped.
     */
    private fun handleComposite(composite: CompositeException) {
        var fixedNetworkError: NetworkException? = null
        var otherError: Throwable? = null
        composite.exceptions.forEach {
            when (it) {
                is NetworkException -> if (fixedNetworkError == null) fixedNetworkError = it
                else -> if (otherError == null) otherError = it
            }
        }
        // Re-entering handle logs the chosen exception again and dispatches it to the matching
        // callback.
        fixedNetworkError?.let { handle(it) }
        // Goes to onOtherError without type checks, so a nested CompositeException here is not
        // unpacked.
        otherError?.let { onOtherError(it) }
    }

    protected abstract fun onConversionError(error: ConversionException)
    protected abstract fun onHttpError(error: HttpProtocolException)
    protected abstract fun onNoInternet(error: NoInternetException)
    protected abstract fun onOtherError(error: Throwable)
}
