/*
 * Sends an FCM token through the repository and logs success or failure as side effects, without
 * changing the outcome of the returned Completable.
 */
package app.push

import connection.ConnectionProvider
import app.data.source.CachedDataLoader
import logging.Logger
import io.reactivex.Completable

class PushNotificationInteractor(
    connectionProvider: ConnectionProvider,
    private val repository: PushNotificationRepository
) : CachedDataLoader(connectionProvider) {

    /**
     * doOnError only logs, so the error still reaches the subscriber, and nothing is sent or
     * logged until the Completable is subscribed.
     */
    fun sendToken(token: String?): Completable =
        repository.sendToken(token)
            .doOnComplete { logTokenSent(token) }
            .doOnError { logSendError(token, it) }

    private fun logTokenSent(token: String?) {
        Logger.log("FCM-token has been sent: $token")
    }

    private fun logSendError(token: String?, error: Throwable) {
        Logger.log("Error - FCM-token hasn't been sent: $token, error: $error")
    }
}
