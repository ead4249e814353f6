/*
 * Confirmation presenter that opens the unauthorized screen through the activity navigator when
 * the user confirms.
 */
package ui.confirm

import navigation.ActivityNavigator
import app.nav.UnauthorizedScreen
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class NavigatingDialogPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator
) : DialogPresenter(basePresenterDependency) {
    /**
     * Called from ConfirmDialog's yes button.
     */
    override fun onConfirmed() {
        activityNavigator.open(UnauthorizedScreen())
    }
}
