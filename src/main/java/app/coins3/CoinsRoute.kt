/*
 * Carries the dialog's three floats as fragment arguments. One constructor takes the values
 * directly, and the other reads them back from a Bundle. toBundle writes them under the same keys,
 * so a round trip keeps all three.
 */
package app.coins3

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import values.AppDependencies
import app.navigation.FragmentArgs

class CoinsRoute : FragmentArgs {
    val first: Float
    val second: Float
    val third: Float
    constructor(
        first: Float,
        second: Float,
        third: Float
    ) {
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(args: Bundle) {
        // For a missing key, Bundle.getFloat returns 0, so an incomplete bundle yields zeros
        // rather than an error.
        this.first = args.getFloat("EXTRA_FIRST")
        this.second = args.getFloat("EXTRA_SECOND")
        this.third = args.getFloat("EXTRA_THIRD")
    }

    override fun getViewClass(): Class<out Fragment> {
        // The fragment class is resolved by the fragment factory, keyed by this route class.
        return AppDependencies.getFragmentFactory().invoke(CoinsRoute::class) as Class<out Fragment>
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            "EXTRA_FIRST" to first,
            "EXTRA_SECOND" to second,
            "EXTRA_THIRD" to third
        )
    }

}
