/*
 * Consumer and observable both use the same relay(). hide() keeps subscribers from reaching the
 * underlying relay.
 */
package app.relay

import app.relaycore.AbstractRelay
import io.reactivex.functions.Consumer

class SharedRelay<T : Any>(defaultValue: T? = null) : AbstractRelay<T, EmptyRelay, RelayTarget>(defaultValue) {

    override fun consumer(source: EmptyRelay): Consumer<T> = relay()

    override fun observable(target: RelayTarget) = relay().hide()
}
