/*
 * Creates a new DelayedRunner on each call and wires a runner and an app context into a
 * NotificationServiceStarter.
 */
package app.notification.service

import android.content.Context
import app.core2.DelayedRunner

class NotificationServiceFactory {

  fun createUiHandler(): DelayedRunner {
    return DelayedRunner()
  }

  fun createServiceStarter(
    uiHandler: DelayedRunner,
    appContext: Context
  ): NotificationServiceStarter {
    return NotificationServiceStarter(uiHandler, appContext)
  }
}
