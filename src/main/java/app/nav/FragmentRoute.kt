package app.nav

import android.os.Bundle
import app.bundle.BundleBuilder
import app.di.AppDependencies
import app.fragment.FragmentArgs

/**
 * Fragment destination that takes no arguments.
 */
class FragmentRoute() : FragmentArgs() {
    /**
     * The bundle is ignored, because the route holds no state.
     */
    constructor(args: Bundle) : this()

    /**
     * Always returns an empty bundle built by BundleBuilder.
     */
    override fun createArgs(): Bundle {
        return BundleBuilder.create()
    }

    /**
     * The fragment class comes from the fragment registry rather than the activity one.
     */
    override fun fragmentClass(): Class<out androidx.fragment.app.e> {
        return AppDependencies.instance.fragmentRoutes().resolve(FragmentRoute::class)
    }
}
