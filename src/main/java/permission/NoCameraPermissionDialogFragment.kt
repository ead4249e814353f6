/*
 * Confirm dialog for a missing camera permission. It supplies its title, its screen name and a
 * presenter built by the shared presenter factory.
 */
package permission

import android.os.Bundle
import androidx.core.os.bundleOf
import presenter.BaseFragmentPresenter
import values.AppDependencies
import format.RocketStrings
import ui.confirm.ConfirmDialog
import ui.confirm.NavigatingDialogPresenter

class NoCameraPermissionDialogFragment : ConfirmDialog() {

    override fun getScreenName(): String = "NoCameraPermissionDialogFragmentView"

    override val titleResId: Int
        get() = RocketStrings.noCameraPermissionTitle

    override lateinit var presenter: NavigatingDialogPresenter

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        val presenterBuilder = AppDependencies.presenterFactory()
        // Missing arguments become an empty Bundle, so the factory always gets a Bundle together
        // with this fragment class.
        val args: Bundle = arguments ?: bundleOf()
        return presenterBuilder.invoke(
                args,
                NoCameraPermissionDialogFragment::class
        )
    }
}
