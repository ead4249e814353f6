package app.events3

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class RxBus {
    private val internalBus = PublishRelay.create<Any>()

    fun <T : Any> post(event: T) {
        internalBus.accept(event)
    }

    /**
     * isInstance matches subclasses too, so observing a supertype also receives subtype events.
     * The cast after the filter cannot fail.
     */
    fun <T : Any> observe(eventClass: Class<T>): Observable<T> {
        return internalBus
            .filter { eventClass.isInstance(it) }
            .map { eventClass.cast(it) }
    }

    /** [post] under the names the gallery, full-screen media and scroll notifier call it by. */
    fun <T : Any> emit(event: T) = post(event)

    fun <T : Any> send(event: T) = post(event)

    /** [observe] under the name the profile widgets call it by. */
    fun <T : Any> observeEvents(eventClass: Class<T>): Observable<T> = observe(eventClass)
}
