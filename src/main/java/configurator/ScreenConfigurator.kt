package configurator

/**
 * The configurator of a fragment screen under the name the posting-restrictions screen gives it.
 */
typealias ScreenConfigurator<P, M> = presenter.BaseFragmentPresenter<P, M>
