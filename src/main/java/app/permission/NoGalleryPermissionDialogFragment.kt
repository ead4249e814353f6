package app.permission

import b3.b_2
import configurator.ViewConfigurator
import values.AppDependencies
import format.RocketStrings
import ui.confirm.NavigatingDialogFragment
import ui.confirm.NavigatingDialogPresenter

class NoGalleryPermissionDialogFragment : NavigatingDialogFragment() {

    override lateinit var presenter: NavigatingDialogPresenter

    override val titleResId: Int
        get() = RocketStrings.noGalleryPermissionTitle

    override fun createConfigurator(): ViewConfigurator<*, *> {
        return AppDependencies.configuratorFactory(
                arguments ?: b_2.a(),
                NoGalleryPermissionDialogFragment::class) as ViewConfigurator<*, *>
    }

    /**
     * Fixed view name, independent of the title or arguments.
     */
    override fun getName(): String {
        return "NoGalleryPermissionDialogFragmentView"
    }
}
