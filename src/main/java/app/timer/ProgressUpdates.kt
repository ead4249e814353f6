package app.timer

import java.util.concurrent.TimeUnit
import io.reactivex.Observable as l_2
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.exoplayer2.Player as k0_2

// Polls the current value every 50 ms on the main thread and emits it only when it changes.
internal fun k0_2.progressUpdates(): l_2<Long> = l_2
    .interval(50L, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())
    .map { currentPosition }
    .distinctUntilChanged()
