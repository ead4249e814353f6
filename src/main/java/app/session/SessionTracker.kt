/*
 * Reports session start and end events to analytics, backed by SessionStorage. startSession first
 * ends any session still pending in storage, then waits for the cached own profile to open a new
 * numbered session and send START. updateSessionTimestamp moves the stored time forward, so a
 * later END reports it. Each event reads id, user id and time from storage when it is sent.
 */
package app.session

import analytics2.AnalyticsTracker
import analyticsevents.SessionTimeEvent
import app.analytics2.SessionEvent
import app.profile.UserProfileViewModel
import date.DateFormatter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.domain.user.User

class SessionTracker(
    private val userProfileInteractor: UserProfileViewModel,
    private val analyticsService: AnalyticsTracker,
    private val sessionStorage: SessionStorage
) {
    private var sessionDisposable: Disposable = Disposables.disposed()

    private fun getSessionId(): Long = sessionStorage.getLatestSessionId()

    private fun getSessionTimestamp(): Long = sessionStorage.getLatestSessionTimestamp()

    private fun formatSessionTime(): String {
        // The stored epoch milliseconds are formatted with the "y/MM/d z HH:mm:ss" pattern.
        return DateFormatter.format(getSessionTimestamp(), "y/MM/d z HH:mm:ss")
    }

    private fun getSessionUserId(): Long {
        return sessionStorage.getLatestSessionUserId()
    }

    private fun sendSessionEvent(event: SessionEvent) {
        analyticsService.track(
            SessionTimeEvent(event, getSessionId(), getSessionUserId(), formatSessionTime())
        )
    }

    private fun onUserLoaded(user: User) {
        sessionStorage.saveNewSession(user.id)
        sendSessionEvent(SessionEvent.START)
    }

    fun endSession() {
        // END is sent before clear because the event reads the stored values, which clear would
        // zero.
        sendSessionEvent(SessionEvent.END)
        sessionStorage.clear()
    }

    fun startSession() {
        if (sessionStorage.hasPendingSession()) {
            // A session left pending in storage is closed with END before a new one starts.
            endSession()
        }
        sessionDisposable.dispose()
        // Any earlier profile subscription is disposed, so only one START can follow each call.
        sessionDisposable = userProfileInteractor.getCacheSelfProfile(false).subscribe(::onUserLoaded)
    }

    fun updateSessionTimestamp() {
        sessionStorage.setLatestSessionTimestamp(System.currentTimeMillis())
    }
}
