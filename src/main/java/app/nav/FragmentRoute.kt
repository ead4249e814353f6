/*
 * Names a dialog fragment class through the fragment route registry and supplies its argument
 * bundle from BundleBuilder.
 */
package app.nav

import android.os.Bundle
import app.bundle.BundleBuilder
import values.AppDependencies
import app.mvp.ScreenBase as FragmentArgs

class FragmentRoute() : FragmentArgs() {
    /**
     * The bundle argument is ignored.
     */
    constructor(args: Bundle) : this()

    override fun prepareBundle(): Bundle {
        return BundleBuilder.create()
    }

    override fun getFragmentClass(): Class<out androidx.fragment.app.DialogFragment> {
        return AppDependencies.instance.fragmentRoutes().resolve(FragmentRoute::class)
    }
}
