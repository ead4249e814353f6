/*
 * Injection entry point that supplies the FCM messaging service's dependencies.
 */
package app.injection.notification

import `is`.mdk.app.app_injector.ui.notification.FCMMessagingService

interface PushServiceInjector {
    fun inject(service: FCMMessagingService)
}
