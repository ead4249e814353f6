package app.view

import android.view.View
import io.reactivex.Observable as l_2

/**
 * Each subscription replaces the view's touch listener, so only the latest subscriber gets events.
 */
fun View.observeGestures(): l_2<GestureEvent>
    = GestureObservable(this)
