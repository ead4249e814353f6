/*
 * Fragment arguments holding one long id; the fragment class comes from
 * NavigationRegistry.fragmentViews via getValue, which throws if this class has no entry.
 */
package app.nav

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class UserRocketsFragment(val id: Long) : component.ScreenComponent() {

    override fun prepareBundle(): android.os.Bundle {
        return bundleOf("EXTRA_FIRST" to id)
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return app.navigation3.NavigationRegistry.fragmentViews.getValue(UserRocketsFragment::class)
    }

    constructor(args: android.os.Bundle) : this(args.getLong("EXTRA_FIRST"))

}
