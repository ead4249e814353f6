/*
 * Lists three scroll states: idle, user-driven scrolling and animating.
 */
package app.scroll

enum class ScrollState {
    IDLE,
    USER_SCROLLING,
    ANIMATING
}
