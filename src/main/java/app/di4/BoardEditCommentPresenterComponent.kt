/*
 * Builds the comment editor's presenter once, eagerly at construction, from
 * BoardAdminDependencies, the feature module's args and the app's fragment navigator, and assigns
 * that same instance to each view passed to inject. The nested Builder collects the three inputs,
 * and builder() is static so Java callers can reach it.
 */
package app.di4

import app.boardedit.BoardEditCommentFragment
import app.boardedit.BoardEditCommentPresenter
import app.core2.AppComponent
import app.di.ScreenModule

/**
 * Component of the automod comment editor (BoardEditCommentRouter): one presenter per component,
 * on the app's fragment navigator. (BoardEditCommentComponent, written for this screen, names
 * bindings that no file holds.)
 */
class BoardEditCommentPresenterComponent private constructor(
    app: AppComponent,
    module: ScreenModule,
    feature: BoardEditCommentRouter.BoardEditCommentModule
) : BoardEditCommentRouter.BoardEditCommentComponent {

    private val presenter = BoardEditCommentPresenter(
        BoardAdminDependencies.presenterDependency(app, module),
        feature.args,
        app.fragmentNavigator()
    )

    override fun inject(view: BoardEditCommentFragment) {
        // Each call assigns the same presenter, so repeated injects reuse it.
        view.presenter = presenter
    }

    class Builder internal constructor() {
        private var app: AppComponent? = null
        private var module: ScreenModule? = null
        private lateinit var feature: BoardEditCommentRouter.BoardEditCommentModule

        fun setAppDependency(app: AppComponent?) = apply { this.app = app }
        fun setPresenterModule(module: ScreenModule?) = apply { this.module = module }
        fun setFeatureModule(feature: BoardEditCommentRouter.BoardEditCommentModule) = apply { this.feature = feature }
        /**
         * requireNotNull throws IllegalArgumentException for a missing app, a missing module
         * becomes a new ScreenModule, and an unset feature throws
         * UninitializedPropertyAccessException.
         */
        fun build(): BoardEditCommentRouter.BoardEditCommentComponent =
            BoardEditCommentPresenterComponent(requireNotNull(app), module ?: ScreenModule(), feature)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
