/*
 * Names the community screen by targetId, which travels in the bundle under "EXTRA_FIRST" and is
 * read back by the Bundle constructor.
 */
package app.community

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import component.ScreenComponent as BaseScreen

class CommunityRoute(
    val targetId: Long
): BaseScreen() {

    constructor(args: Bundle) : this(
        args.getLong("EXTRA_FIRST")
    )

    override fun getFragmentClass(): Class<out Fragment> {
        // getValue throws if no fragment is registered for this route.
        return app.navigation3.NavigationRegistry.fragmentViews.getValue(CommunityRoute::class)
    }

    override fun prepareBundle(): Bundle {
        return bundleOf("EXTRA_FIRST" to targetId)
    }
}
