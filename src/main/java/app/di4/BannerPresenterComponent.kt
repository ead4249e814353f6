/*
 * Builds the posting-restrictions presenter once, when the component is constructed, and hands
 * that one instance to every view passed to inject. Its BasePresenterDependency comes from
 * BoardAdminDependencies; the route comes from the feature module's args, and the app supplies the
 * fragment navigator, router and settings store.
 */
package app.di4

import app.banner.injection.BannerInjector
import app.banner.injection.BoardRestrictionsFragment
import app.banner.injection.BoardRestrictionsPresenter
import app.core2.AppComponent
import app.di.ScreenModule

/**
 * Component of the posting-restrictions screen (BannerRouter): one presenter per component, on
 * the app's fragment navigator, profile interactor (limits) and search interactor (the board).
 */
class BannerPresenterComponent private constructor(
    app: AppComponent,
    module: ScreenModule,
    feature: BannerRouter.BannerModule
) : BannerRouter.BannerComponent {

    /**
     * Built in the property initializer, so the constructor parameters are used only here and are
     * not kept as properties.
     */
    private val presenter = BoardRestrictionsPresenter(
        BoardAdminDependencies.presenterDependency(app, module),
        feature.args,
        app.fragmentNavigator(),
        app.router,
        app.settingsStore
    )

    override fun inject(view: BoardRestrictionsFragment) = BannerInjector.injectBannerDependency(view, presenter)

    class Builder internal constructor() {
        private var app: AppComponent? = null
        private var module: ScreenModule? = null
        private lateinit var feature: BannerRouter.BannerModule

        fun setAppDependency(app: AppComponent?) = apply { this.app = app }
        fun setPresenterModule(module: ScreenModule?) = apply { this.module = module }
        fun setFeatureModule(feature: BannerRouter.BannerModule) = apply { this.feature = feature }
        // A null app throws IllegalArgumentException, a null module becomes a new ScreenModule,
        // and an unset feature module throws UninitializedPropertyAccessException.
        fun build(): BannerRouter.BannerComponent =
            BannerPresenterComponent(requireNotNull(app), module ?: ScreenModule(), feature)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
