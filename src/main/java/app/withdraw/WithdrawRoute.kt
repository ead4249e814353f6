package app.withdraw

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_balance.withdraw.WithdrawActivityView
import routing.IntentFactory

/**
 * Builds an explicit intent that opens the withdraw activity screen from the given context.
 */
class WithdrawRoute : IntentFactory() {

    override fun createIntent(context: Context): Intent {
        return Intent(context, WithdrawActivityView::class.java)
    }
}
