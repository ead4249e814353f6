package app.timer

import java.util.concurrent.TimeUnit
import nf.l_2
import mainthread.a_2
import z7.k0_2

// Polls the current value every 50 ms on the main thread and emits it only when it changes.
internal fun k0_2.progressUpdates(): l_2<Long> = l_2
    .U(50L, TimeUnit.MILLISECONDS)
    .a0(a_2.a())
    .X { U() }
    .v()
