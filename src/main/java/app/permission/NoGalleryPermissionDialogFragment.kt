/*
 * Dialog whose title is the noGalleryPermissionTitle string. Its configurator comes from the app's
 * presenter factory, which receives the fragment's arguments, or an empty bundle when none were
 * set, along with this fragment's class.
 */
package app.permission

import androidx.core.os.bundleOf
import presenter.BaseFragmentPresenter as ViewConfigurator
import values.AppDependencies
import format.RocketStrings
import ui.confirm.NavigatingDialogFragment
import ui.confirm.NavigatingDialogPresenter

class NoGalleryPermissionDialogFragment : NavigatingDialogFragment() {

    override lateinit var presenter: NavigatingDialogPresenter

    override val titleResId: Int
        get() = RocketStrings.noGalleryPermissionTitle

    override fun createConfigurator(): ViewConfigurator<*, *> {
        return AppDependencies.presenterFactory()(
                arguments ?: bundleOf(),
                NoGalleryPermissionDialogFragment::class) as ViewConfigurator<*, *>
    }

    override fun getName(): String {
        return "NoGalleryPermissionDialogFragmentView"
    }
}
