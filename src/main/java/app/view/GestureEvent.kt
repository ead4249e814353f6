/*
 * Defines the gestures a view can emit: tap, long press, and fling with velocities.
 */
package app.view

sealed class GestureEvent {
    object Tap : GestureEvent() { }
    object LongPress: GestureEvent()
    data class Fling(val velocityX: Float, val velocityY: Float):GestureEvent()
}
