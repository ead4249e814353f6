/*
 * Turns touch input on a view into a stream of GestureEvent values. Subscribing creates a
 * disposable that is also the view's touch listener. It feeds each touch to a
 * GestureDetectorCompat, whose listener pushes Tap, LongPress or Fling to the observer. Disposing
 * clears the view's touch listener.
 */
package app.view

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import com.jakewharton.rxbinding2.internal.Preconditions

internal class GestureObservable(
    private val view: View
): Observable<GestureEvent>() {
    @SuppressLint("RestrictedApi")
    override fun subscribeActual(observer: Observer<in GestureEvent>) {
        // When this is called off the main thread the check fails and nothing is attached.
        if (!Preconditions.checkMainThread(observer)) {
            return
        }

        // The observer gets its disposable before the listener is set, so it can dispose before
        // any event arrives.
        GestureDisposable(view, observer)
            .also(observer::onSubscribe)
            .also(view::setOnTouchListener)
    }

    private class GestureDisposable(
        private val view: View,
        private val observer: Observer<in GestureEvent>
    ): MainThreadDisposable(), View.OnTouchListener {
        private val detector = GestureDetectorCompat(view.context, GestureListener())

        override fun onDispose()= view.setOnTouchListener(null)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // Once disposed, touches are left unconsumed.
            return if(!this.isDisposed) {
                detector.onTouchEvent(event!!)
            } else false
        }

        private inner class GestureListener: GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                firstEvent: MotionEvent?,
                secondEvent: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                observer.onNext(GestureEvent.Fling(velocityX, velocityY))
                return true
            }

            override fun onLongPress(event: MotionEvent?) {
                observer.onNext(GestureEvent.LongPress)
            }

            /**
             * Tap is emitted on the up event of each single tap, without waiting to rule out a
             * double tap.
             */
            override fun onSingleTapUp(event: MotionEvent?): Boolean {
                observer.onNext(GestureEvent.Tap)
                return true
            }

            /**
             * Returning true consumes ACTION_DOWN, so the view keeps receiving the rest of the
             * gesture; without this, no tap or fling would be detected.
             */
            override fun onDown(event: MotionEvent?) = true
        }
    }
}
