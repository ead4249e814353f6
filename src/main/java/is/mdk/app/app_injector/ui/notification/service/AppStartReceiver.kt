/*
 * Broadcast receiver that, for any intent it gets, injects itself from the app component and has
 * NotificationServiceStarter schedule a start. Neither the context nor the intent is read.
 */
package `is`.mdk.app.app_injector.ui.notification.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.AppComponentHolder
import javax.inject.Inject
import app.notification.service.NotificationServiceStarter

class AppStartReceiver : BroadcastReceiver() {

    @Inject
    lateinit var serviceStarter: NotificationServiceStarter

    override fun onReceive(context: Context?, intent: Intent?) {
        AppComponentHolder.appComponent.inject(this)
        serviceStarter.scheduleStart()
    }
}
