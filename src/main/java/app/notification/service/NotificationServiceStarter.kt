/*
 * Posts a deferred start of the notification reviver service through the DelayedRunner. When the
 * task runs, the service is started only below Android O (API 26); on O and later nothing happens.
 */
package app.notification.service

import android.content.Context
import android.content.Intent
import android.os.Build
import app.core2.DelayedRunner
import `is`.mdk.app.app_injector.ui.notification.service.NotificationServiceReviver

class NotificationServiceStarter(
  private val uiHandler: DelayedRunner,
  private val appContext: Context
) {

  fun scheduleStart() {
    uiHandler.postDelayed {
      startServiceIfNeeded()
    }
  }

  private fun startServiceIfNeeded() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      val serviceIntent = Intent(appContext, NotificationServiceReviver::class.java)
      appContext.startService(serviceIntent)
    }
  }

}
