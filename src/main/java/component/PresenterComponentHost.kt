package component

import base.HasPresenter

/**
 * A view that hosts a screen component: it creates the configurator that builds the component
 * and injects its presenter.
 */
interface PresenterComponentHost {
    fun createPresenter(): HasPresenter
}
