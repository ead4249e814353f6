/*
 * Builds the feed presenter and declares what its component can inject. createPresenter wraps the
 * required bundle in FeedArgs on FeedModule and passes it, the app component and the screen module
 * to a generated builder. FeedModule maps four presenter interfaces onto the single FeedPresenter,
 * so code that asks for any of them gets that one object. FeedBadgeSourceFactory picks a playback
 * quality config from the performance flag.
 */
package app.di4

import android.os.Bundle
import app.badge.BadgeSource
import app.core2.AppComponent
import app.deletepost.DeletePostInjector
import app.deletepost.DeletePostPresenter
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.feed.FeedArgs
import app.feed.FeedPresenter
import app.feed.PostsFragmentView
import app.inject2.AddUserToBlacklistComponent
import app.inject2.AddUserToBlacklistPresenter
import app.moderation.ModerationComponent
import app.moderation.ModerationDeleteContentPresenter
import app.performance.PerformanceLoader as PlayerPerformanceInteractor
import app.screen.ScreenComponentFactory
import playbackconfig.LowQualityConfig
import playbackconfig.MediumQualityConfig
import presenter.ViewPresenter
import ui.tagchooser.TagChooserInjector
import ui.tagchooser.TagChooserPresenter

class FeedRouter(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        AltPresenterComponent.builder()
            .appComponent(deps)
            .presentationModule(module)
            .screenModule(
                FeedModule().apply { route = FeedArgs(requireNotNull(args)) }
            )
            .build()

    class FeedBadgeSourceFactory {
        fun createPlayerService(
            playerPerformanceInteractor: PlayerPerformanceInteractor
        ): BadgeSource {
            // Example: isPerformanceEnabled() returning true gives LowQualityConfig, false gives
            // MediumQualityConfig; both are returned as a BadgeSource.
            return if(playerPerformanceInteractor.isPerformanceEnabled()) {
                LowQualityConfig()
            } else {
                MediumQualityConfig()
            }
        }
    }

    /**
     * The extra interfaces let this one component also serve delete-post, blacklist, moderation
     * and tag-chooser injection alongside the feed view.
     */
    interface FeedComponent : ViewPresenter<PostsFragmentView>,
            DeletePostInjector, AddUserToBlacklistComponent, ModerationComponent,
            TagChooserInjector

    class FeedModule : RouteHolder<FeedArgs>() {

        val args get() = route

        fun provideAddUserToBlacklistPresenter(presenter: FeedPresenter): AddUserToBlacklistPresenter =
            presenter

        fun provideDeletePostPresenter(presenter: FeedPresenter): DeletePostPresenter =
            presenter

        fun provideModerationDeleteContentPresenter(presenter: FeedPresenter): ModerationDeleteContentPresenter =
            presenter

        fun provideTagChooserPresenter(presenter: FeedPresenter): TagChooserPresenter =
            presenter

    }

}
