/*
 * Builds an explicit Intent that opens DepositActivityView from whatever Context the router
 * supplies.
 */
package deposit

import android.content.Context
import android.content.Intent
import routing.IntentFactory
import `is`.mdk.app.f_balance.deposit.DepositActivityView

class DepositIntentFactory : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, DepositActivityView::class.java)
    }
}
