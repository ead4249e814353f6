/*
 * Writes the given NotificationServiceStarter straight into the serviceStarter field of an
 * AppStartReceiver, replacing what it held; the receiver sees it only after this call.
 */
package notificationservice;

import app.notification.service.NotificationServiceStarter;
import is.mdk.app.app_injector.ui.notification.service.AppStartReceiver;

/**
 * Sets the injected fields of {@link AppStartReceiver}.
 */
public final class NotificationReceiverInjector {
    public static void inject(AppStartReceiver instance, NotificationServiceStarter serviceStarter) {
        instance.serviceStarter = serviceStarter;
    }
}
