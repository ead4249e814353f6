package presentation

/**
 * The configurator a screen hands out as its presenter.
 */
typealias Presenter = presenter.BaseActivityPresenter<*, *, *>
