/*
 * Writes dependencies directly into four fields of an FCMMessagingService, with one static setter
 * per field: token storage, push handler, push notification interactor and user profile storage.
 * Each setter only assigns its value. Call order between setters therefore has no effect, and
 * calling the same setter again overwrites the earlier value.
 */
package app.injection.notification;

import app.push.FcmTokenStorage;
import app.push.PushNotificationInteractor;
import app.push.PushHandler;
import is.mdk.app.app_injector.ui.notification.FCMMessagingService;
import app.cache.place.SelfProfileCache;

public final class FcmServiceFieldInjector {
    public static void injectFcmStorage(
            FCMMessagingService fCMMessagingService,
            FcmTokenStorage fcmTokenStorage
    ) {
        fCMMessagingService.fcmStorage = fcmTokenStorage;
    }

    public static void injectPushHandler(
            FCMMessagingService fCMMessagingService,
            PushHandler pushHandler
    ) {
        fCMMessagingService.pushHandler = pushHandler;
    }

    public static void injectPushNotificationInteractor(
            FCMMessagingService fCMMessagingService,
            PushNotificationInteractor pushNotificationInteractor
    ) {
        fCMMessagingService.pushNotificationInteractor = pushNotificationInteractor;
    }

    public static void injectUserProfileStorage(
            FCMMessagingService fCMMessagingService,
            SelfProfileCache selfProfileCache
    ) {
        // The userProfileStorage field receives a SelfProfileCache.
        fCMMessagingService.userProfileStorage = selfProfileCache;
    }
}
