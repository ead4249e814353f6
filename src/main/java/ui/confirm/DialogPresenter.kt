/*
 * Base presenter for confirmation dialogs. Subclasses decide what happens once the user confirms.
 */
package ui.confirm

import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

abstract class DialogPresenter(
    basePresenterDependency: BasePresenterDependency
) : BasePresenter<ConfirmDialog>(basePresenterDependency) {

    abstract fun onConfirmed()
}
