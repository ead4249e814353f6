/*
 * Turns Android broadcasts into an Observable. Each subscription registers its own receiver using
 * the subclass's intent filter, and disposal unregisters it. Intents that parse to null are
 * dropped, and a failure while parsing or registering is logged and ends the stream with an error.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import logging.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

abstract class BroadcastSource<T>(private val context: Context) {

    fun observe(): Observable<T> = Observable.create { emitter -> BroadcastSource.register(this, emitter) }

    protected abstract fun createIntentFilter(): IntentFilter

    protected abstract fun parseIntent(intent: Intent): T?

    companion object {
        private fun <T> register(source: BroadcastSource<T>, emitter: ObservableEmitter<T>) {
            val receiver = object : BroadcastReceiver() {
                // Without a handler passed to registerReceiver, this runs on the main thread, so
                // onNext arrives there.
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        source.parseIntent(intent)?.let {
                            emitter.onNext(it)
                        }
                    } catch (t: Throwable) {
                        Logger.d(t)
                        emitter.onError(t)
                    }
                }
            }

            try {
                source.context.registerReceiver(receiver, source.createIntentFilter())
            } catch (t: Throwable) {
                Logger.d(t)
                emitter.onError(t)
                // Returning here skips setCancellable, so disposal never tries to unregister a
                // receiver that was never registered.
                return
            }

            // This runs only after the registration attempt succeeded.
            emitter.setCancellable { unregister(source, receiver) }
        }

        private fun <T> unregister(source: BroadcastSource<T>, receiver: BroadcastReceiver) =
            source.context.unregisterReceiver(receiver)
    }
}
