package app.timer

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.exoplayer2.Player

// Polls the current value every 50 ms on the main thread and emits it only when it changes.
internal fun Player.progressUpdates(): Observable<Long> = Observable
    .interval(50L, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())
    .map { currentPosition }
    .distinctUntilChanged()
