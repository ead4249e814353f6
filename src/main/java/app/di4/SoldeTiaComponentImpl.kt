/*
 * Creates one SoldeTiaPresenter when the component is constructed, from
 * BoardAdminDependencies.presenterDependency, the feature module's args and the app's
 * fragmentNavigator, and assigns that instance on every inject.
 */
package app.di4

import app.core2.AppComponent
import app.di.ScreenModule
import app.soldetia.SoldeTiaFragment
import app.soldetia.SoldeTiaPresenter

/**
 * Component of the board-administration menu (SoldeTiaRouter): one presenter per component, on
 * the app's fragment navigator. (DialogComponentImpl, written for this screen, names bindings that
 * no file holds.)
 */
internal class SoldeTiaComponentImpl private constructor(
    app: AppComponent,
    module: ScreenModule,
    feature: SoldeTiaRouter.SoldeTiaModule
) : SoldeTiaRouter.SoldeTiaComponent {

    /**
     * Built eagerly in the initializer, so a failing dependency call surfaces in build rather than
     * in inject.
     */
    private val presenter = SoldeTiaPresenter(
        BoardAdminDependencies.presenterDependency(app, module),
        feature.args,
        app.fragmentNavigator()
    )

    override fun inject(view: SoldeTiaFragment) {
        view.presenter = presenter
    }

    class Builder internal constructor() {
        private var app: AppComponent? = null
        private var module: ScreenModule? = null
        /**
         * Declared lateinit, so build throws UninitializedPropertyAccessException if
         * dialogDependencies was never called.
         */
        private lateinit var feature: SoldeTiaRouter.SoldeTiaModule

        fun appComponent(app: AppComponent?) = apply { this.app = app }
        fun screenModule(module: ScreenModule?) = apply { this.module = module }
        fun dialogDependencies(feature: SoldeTiaRouter.SoldeTiaModule) = apply { this.feature = feature }
        /**
         * requireNotNull throws IllegalArgumentException when app is missing, and a missing module
         * becomes a new ScreenModule.
         */
        fun build(): SoldeTiaRouter.SoldeTiaComponent =
            SoldeTiaComponentImpl(requireNotNull(app), module ?: ScreenModule(), feature)
    }

    companion object {
        fun builder() = Builder()
    }
}
