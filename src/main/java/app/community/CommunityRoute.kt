package app.community

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import values.AppDependencies
import screen.BaseScreen

/**
 * Route to the community screen; targetId is passed in the bundle under EXTRA_FIRST.
 */
class CommunityRoute(
    val targetId: Long
): BaseScreen() {

    /**
     * Rebuilds the route from the bundle that createArgs writes.
     */
    constructor(args: Bundle) : this(
        args.getLong("EXTRA_FIRST")
    )

    override fun getFragmentClass(): Class<out Fragment> {
        return AppDependencies.getRouter().findFragmentClass(CommunityRoute::class) as Class<out Fragment>
    }

    override fun createArgs(): Bundle? {
        return bundleOf("EXTRA_FIRST" to targetId)
    }
}
