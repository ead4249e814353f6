package ui.confirm

import presenter.BaseFragmentPresenter

/**
 * A confirmation dialog whose confirmation navigates on; its screen is built by its configurator
 * and named by [getName].
 */
abstract class NavigatingDialogFragment : ConfirmDialog() {

    abstract fun createConfigurator(): BaseFragmentPresenter<*, *>

    abstract fun getName(): String

    override fun createPresenter(): BaseFragmentPresenter<*, *> = createConfigurator()

    override fun getScreenName(): String = getName()
}
