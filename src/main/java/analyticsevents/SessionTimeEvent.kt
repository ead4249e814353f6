/*
 * Builds a session timing event whose name comes from type.eventKey, so one class covers every
 * SessionEvent kind.
 */
package analyticsevents

import app.analytics2.SessionEvent
import eventcore.AnalyticsEvent

class SessionTimeEvent(
    type: SessionEvent,
    sessionId: Long,
    userId: Long,
    time: String
) : AnalyticsEvent(type.eventKey) {
    init {
        // The session and user ids go out as decimal strings, not as longs.
        putString("session_id", sessionId.toString())
        putString("user_id", userId.toString())
        putString("time", time)
    }
}
