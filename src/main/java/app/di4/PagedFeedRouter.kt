/*
 * Builds the paged feed presenter from just the app component and the screen module, with no route
 * module.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import paged.feed.PagedFeedFragmentView
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class PagedFeedRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * args is ignored, so a null or empty bundle makes no difference to the result.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        CartPresenterComponent.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .build()

    interface PagedFeedComponent : ViewPresenter<PagedFeedFragmentView>
}
