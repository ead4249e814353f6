package coin

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import values.AppDependencies

/**
 * Route of the board coin's details sheet: the coins held, the coin's price and its price in USD.
 */
class CoinDetailsDialog(val amount: Float, val price: Float, val usdPrice: Float) : ScreenComponent() {

    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(CoinDetailsDialog::class)

    override fun prepareBundle(): Bundle =
        bundleOf("EXTRA_FIRST" to amount, "EXTRA_SECOND" to price, "EXTRA_THIRD" to usdPrice)
}
