package app.toggle

/**
 * Something that is on or off; the notification settings' request states (app.state3) are on
 * while their request loads.
 */
interface Toggleable {

    fun isEnabled(): Boolean
}
