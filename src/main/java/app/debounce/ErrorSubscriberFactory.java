/*
 * Static provider that asks a MessageErrorDebouncerFactory to create the screen's ErrorHandler
 * from the snackbar shower, rate limiter and activity provider, and fails if create returns null.
 */
package app.debounce;

import activity.ActivityProvider;
import app.snackbar.SnackbarShower;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import errors.RateLimiter;

/**
 * Binding of MessageErrorDebouncerFactory.create: the screen's ErrorHandler.
 */
public final class ErrorSubscriberFactory {
    private ErrorSubscriberFactory() {
    }

    public static ErrorHandler provide(MessageErrorDebouncerFactory module, SnackbarShower messageController,
            RateLimiter errorDebouncer, ActivityProvider activityProvider) {
        return Preconditions.checkNotNullFromProvides(module.create(messageController, errorDebouncer, activityProvider));
    }
}
