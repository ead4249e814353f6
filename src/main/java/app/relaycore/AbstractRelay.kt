package app.relaycore

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * A piece of a screen's state: it holds its latest value (none until the first, unless
 * [defaultValue] is given), takes new ones from sources of type [S] and hands them to targets
 * of type [R].
 */
abstract class AbstractRelay<T : Any, S : Relay, R : Relay>(defaultValue: T?) {

    private val relay: BehaviorRelay<T> =
        if (defaultValue == null) BehaviorRelay.create() else BehaviorRelay.createDefault(defaultValue)

    protected fun relay(): BehaviorRelay<T> = relay

    abstract fun consumer(source: S): Consumer<T>

    abstract fun observable(target: R): Observable<T>

    val value: T get() = relay.value!!

    /** The latest value, null before the first. */
    val latest: T? get() = relay.value

    fun accept(value: T) = relay.accept(value)

    /** [accept] under the name the notification settings' reducer calls. */
    fun applyStateChange(value: T) = accept(value)
}
