package app.relay

import app.relaycore.AbstractRelay
import io.reactivex.functions.Consumer as e_2

class SharedRelay<T : Any>(defaultValue: T? = null) : AbstractRelay<T, EmptyRelay, RelayTarget>(defaultValue) {

    /**
     * Consumer and observable both come from the same relay(), so every target shares it.
     */
    override fun consumer(source: EmptyRelay): e_2<T> = relay()

    override fun observable(target: RelayTarget) = relay().hide()
}
