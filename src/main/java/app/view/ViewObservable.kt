/*
 * Exposes a view's tap, long-press and fling gestures as an Observable.
 */
package app.view

import android.view.View
import io.reactivex.Observable

fun View.observeGestures(): Observable<GestureEvent>
    = GestureObservable(this)
