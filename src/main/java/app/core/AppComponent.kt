/*
 * Adds to AppDependencies two inject methods that fill the dependencies of the app-start receiver
 * and the messaging service.
 */
package app.core

import `is`.mdk.app.app_injector.ui.notification.FCMMessagingService
import `is`.mdk.app.app_injector.ui.notification.service.AppStartReceiver

interface AppComponent : AppDependencies {

    fun inject(appStartReceiver: AppStartReceiver)

    fun inject(fcmService: FCMMessagingService)

}
