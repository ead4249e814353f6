/*
 * Listens for one broadcast action and turns each received intent into the package name of the
 * component chosen from the system share chooser.
 */
package app.share2

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.broadcast.BroadcastSource as ReceiverBase
import strings.DefaultStrings

class ShareTargetReceiver(context: Context) : ReceiverBase<String>(context) {

	override fun createIntentFilter(): IntentFilter {
		return IntentFilter("is.mdk.app.share_post")
	}

	@SuppressLint("InlinedApi")
	override fun parseIntent(intent: Intent): String {
		// Missing extras or a missing chosen component yield DefaultStrings.empty().
		return intent.extras?.getParcelable<ComponentName?>(Intent.EXTRA_CHOSEN_COMPONENT)
				?.packageName ?: DefaultStrings.empty()
	}
}
