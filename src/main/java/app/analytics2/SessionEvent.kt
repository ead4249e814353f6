/*
 * Two session events, start and end, each carrying its event key string.
 */
package app.analytics2

enum class SessionEvent(val eventKey: String) {
	START("session_user_start"),
	END("session_user_end")
}
