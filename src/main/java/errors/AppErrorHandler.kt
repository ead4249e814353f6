/*
 * Turns errors into user-facing messages and puts a rate limit on top of the inherited network
 * handling. handle passes an error on only when the limiter grants a slot; errors inside the
 * limiter's window are dropped. onHttpError chooses a message by exception type first, then by
 * status code, then by the server's description. Authorization and account-block errors can first
 * send the user to the start screen, and they are then rethrown.
 */
package errors

import activity.ActivityProvider
import app.R
import error.NetworkErrorHandler
import app.ui.extensions.showMessage
import app.ui.extensions.showToast
import `is`.mdk.app.base.app.error.AddedToBlacklistException
import `is`.mdk.app.base.app.error.BadJsonPayloadException
import `is`.mdk.app.base.app.error.HttpProtocolException
import `is`.mdk.app.base.app.error.NonAuthorizedException
import `is`.mdk.app.base.app.error.SubscriptionLimitException
import `is`.mdk.app.base.app.error.UserAccountBlockedException
import `is`.mdk.app.base.app.error.UserActionBlockedException
import logging.Logger
import app.snackbar.SnackbarShower
import app.nav.StartScreen
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import app.log.RemoteLogger
import ru.surfstudio.android.network.error.ConversionException
import ru.surfstudio.android.network.error.NetworkException
import ru.surfstudio.android.network.error.NoInternetException

open class AppErrorHandler(
    private val messageController: SnackbarShower,
    private val errorDebouncer: RateLimiter,
    private val activityProvider: ActivityProvider
) : NetworkErrorHandler() {

    /**
     * A null time gives the account-deleted text. Otherwise the end instant is converted to the
     * system zone. If fewer than one whole week is left, the text includes the end time in HH:mm
     * dd.MM.yyyy form; otherwise a generic blocked text is used. For example, 3 days ahead gives 0
     * weeks and the dated text; 10 days ahead gives 1 week and the generic text.
     */
    private fun getBlockedMessage(szDateMillis: Long?): String {
        val endTime = szDateMillis
            ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
        return endTime
            ?.let {
                val weeksDiff = ChronoUnit.WEEKS.between(LocalDate.now(), endTime.toLocalDate())
                when {
                    weeksDiff < 1 -> {
                        activityProvider.get().getString(R.string.user_blocked_weeks,
                            endTime.format(DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy")))
                    }
                    else -> activityProvider.get().getString(R.string.user_blocked)
                }
            }
            ?: activityProvider.get().getString(R.string.user_account_was_deleted)
    }

    /**
     * Only a blocked account triggers the alert and the redirect; false does nothing.
     */
    private fun handleAccountBlocked(isBlocked: Boolean) {
        if (isBlocked) {
            val alertMessage = activityProvider.get().getString(R.string.user_blocked_unsubscribed)
            messageController.showMessage(alertMessage)
            val startScreen = StartScreen(true
            )
            val startIntent = startScreen.createIntent(activityProvider.get())
            // The resolved start activity is compared with the current activity's class name, so a
            // user already on the start screen is not restarted.
            val isAlreadyAtStart = startIntent.resolveActivity(activityProvider.get().packageManager).className == activityProvider.get().javaClass.canonicalName
            if (!isAlreadyAtStart) {
                // finishAffinity runs before the start screen opens, which clears the current
                // task's activities first.
                activityProvider.get().finishAffinity()
                activityProvider.get().startActivity(startIntent, startScreen.getBundle())
            }
        }
    }

    override fun handle(e: Throwable) {
        // Within 500 ms of the last accepted error, tryAcquire returns false and the error is
        // dropped without any message.
        if (errorDebouncer.tryAcquire()) {
            super.handle(e)
        }
    }

    override fun onConversionError(e: ConversionException) {
        messageController.showToast(R.string.conversion_error)
    }

    override fun onHttpError(e: HttpProtocolException) {
        // NonAuthorizedException passes false, so it causes no alert or redirect, only the
        // rethrow.
        when (e) {
            is NonAuthorizedException,
            is UserAccountBlockedException -> {
                val isBlocked = e is UserAccountBlockedException
                handleAccountBlocked(isBlocked)
                // Both types leave this method through the rethrow to the caller.
                throw e
            }
            else -> {}
        }

        when {
            e is UserAccountBlockedException -> {
                messageController
                    .showToast(R.string.user_account_was_deleted)
            }
            e is UserActionBlockedException -> {
                // blockedTo supplies the end of the block in epoch milliseconds, or null.
                val blockedMessage = getBlockedMessage(e.blockedTo())
                messageController.showMessage(blockedMessage)
            }
            e is AddedToBlacklistException -> {
                messageController.showToast(R.string.added_to_blacklist)
            }
            e is SubscriptionLimitException -> {
                messageController.showToast(R.string.error_subscription_limit_reached)
            }
            e is BadJsonPayloadException -> {
                messageController.showToast(R.string.bad_json_payload)
            }
            // The 404 check runs only after the specific exception types above did not match.
            e.statusCode == 404 -> {
                messageController.showToast(R.string.server_not_found)
            }
            // A non-empty description is logged and shown to the user.
            e.description.isNotEmpty() -> {
                Logger.log(e.description)
                messageController.showMessage(e.description)
            }
            else -> {
                RemoteLogger.logException(e)
                messageController.showToast(R.string.server_error)
            }
        }
    }

    override fun onNoInternet(e: NoInternetException) {
        messageController.showToast(R.string.no_internet_error)
    }

    override fun onOtherError(e: Throwable) {
        // Only NetworkException is reported remotely. Every other error still gets the toast and a
        // local log entry.
        if (e is NetworkException) {
            RemoteLogger.logException(e)
        }
        messageController.showToast(R.string.http_error)
        Logger.e(e, "Unexpected error")
    }
}
