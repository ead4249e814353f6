package app.view

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import view.d_2
import nf.l_2
import nf.r_2

internal class GestureObservable(
    private val view: View
): l_2<GestureEvent>() {
    @SuppressLint("RestrictedApi")
    override fun q0(observer: r_2<in GestureEvent>) {
        // Returns at once when the check on the observer fails, so no listener is attached.
        if (!he.d_2.a(observer)) {
            return
        }

        // The observer gets the disposable before the touch listener is installed, so it can
        // dispose before any event is delivered.
        GestureDisposable(view, observer)
            .also(observer::onSubscribe)
            .also(view::setOnTouchListener)
    }

    private class GestureDisposable(
        private val view: View,
        private val observer: r_2<in GestureEvent>
    ): of.a_2(), View.OnTouchListener {
        private val detector = d_2(view.context, GestureListener())

        /**
         * Disposing removes any touch listener on the view, even one set later by other code.
         */
        override fun a()= view.setOnTouchListener(null)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // Once disposed, the touch is left unconsumed.
            return if(!this.isDisposed) {
                detector.a(event)
            } else false
        }

        private inner class GestureListener: GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                firstEvent: MotionEvent?,
                secondEvent: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                observer.a(GestureEvent.Fling(velocityX, velocityY))
                return true
            }

            override fun onLongPress(event: MotionEvent?) {
                observer.a(GestureEvent.LongPress)
            }

            override fun onSingleTapUp(event: MotionEvent?): Boolean {
                observer.a(GestureEvent.Tap)
                return true
            }

            /**
             * Returning true from onDown is needed, or the detector never reports the fling, long
             * press or tap that follow.
             */
            override fun onDown(event: MotionEvent?) = true
        }
    }
}
