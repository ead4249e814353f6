/*
 * Creates an ErrorHandler each call by constructing AppErrorHandler from the supplied snackbar
 * shower, rate limiter and activity provider, passed through without changes.
 */
package app.debounce

import app.snackbar.SnackbarShower
import errors.AppErrorHandler
import errors.RateLimiter
import activity.ActivityProvider
import ru.surfstudio.android.core.mvp.error.ErrorHandler

class MessageActivityDebouncerFactory {
  fun create(
    messageController: SnackbarShower,
    errorDebouncer: RateLimiter,
    activityProvider: ActivityProvider
  ): ErrorHandler =
    AppErrorHandler(
      messageController,
      errorDebouncer,
      activityProvider
    )
}
