/*
 * Builds the intent that opens the splash activity and carries an optional notification item for
 * the splash presenter to route to.
 */
package app.splash

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_splash.SplashActivityView
import notification.NotificationItem
import routing.IntentFactory

class SplashRoute(
        val screen: NotificationItem<*, *>?
) : IntentFactory() {

    override fun createIntent(context: Context): Intent = Intent(context, SplashActivityView::class.java)
}
