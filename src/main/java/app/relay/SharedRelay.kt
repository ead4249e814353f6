package app.relay

import app.relaycore.AbstractRelay
import app.util.function.e_2

class SharedRelay<T : Any>(defaultValue: T? = null) : AbstractRelay<T, EmptyRelay, RelayTarget>(defaultValue) {

    /**
     * Consumer and observable both come from the same relay(), so every target shares it.
     */
    override fun consumer(source: EmptyRelay): e_2<T> = relay()

    override fun observable(target: RelayTarget) = relay().i0()
}
