/*
 * Builds the post detail presenter and declares what its component can inject. createPresenter
 * wraps the required bundle in PostArgs on PostModule and gives it, the app component and the
 * screen module to a generated builder. PostModule answers five presenter interfaces with the same
 * PostDetailPresenter, so code asking for the blacklist, delete-post, moderation, tag-chooser or
 * pin presenter gets that one object.
 */
package app.di4

import android.os.Bundle
import app.badge.BadgeSource
import app.binding.support.CommentPinListener
import app.defaults.DefaultSettings
import app.deletepost.DeletePostInjector
import app.deletepost.DeletePostPresenter
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.inject2.AddUserToBlacklistComponent
import app.inject2.AddUserToBlacklistPresenter
import app.moderation.ModerationComponent
import app.moderation.ModerationDeleteContentPresenter
import pinning.PinPresenter
import app.post.ui.PostArgs
import app.post.ui.PostDetailPresenter
import app.post.ui.PostFragmentView
import app.screen.ScreenComponentFactory
import listeners.ResultListener
import presenter.ViewPresenter
import ui.tagchooser.TagChooserInjector
import ui.tagchooser.TagChooserPresenter

class PostRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * Null args throws IllegalArgumentException before PostArgs is built.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        PresenterComponent2.builder()
            .appComponent(deps)
            .presentationModule(module)
            .screenModule(
                PostModule().apply { route = PostArgs(requireNotNull(args)) }
            )
            .build()

    /**
     * Always yields a new DefaultSettings as the BadgeSource; no input changes the choice.
     */
    class PostBadgeSourceFactory {
        fun createServices(): BadgeSource = DefaultSettings()
    }

    /**
     * Besides serving PostFragmentView, the component is also a ResultListener and
     * CommentPinListener and handles blacklist, delete-post, moderation and tag-chooser injection.
     */
    interface PostComponent : ViewPresenter<PostFragmentView>, ResultListener,
        AddUserToBlacklistComponent, DeletePostInjector, ModerationComponent,
        TagChooserInjector, CommentPinListener

    class PostModule : RouteHolder<PostArgs>() {

        /**
         * Exposes the PostArgs route that createPresenter sets.
         */
        val args get() = route

        fun provideAddUserToBlacklistPresenter(presenter: PostDetailPresenter): AddUserToBlacklistPresenter =
            presenter

        fun provideDeletePostPresenter(presenter: PostDetailPresenter): DeletePostPresenter =
            presenter

        fun provideModerationDeleteContentPresenter(presenter: PostDetailPresenter): ModerationDeleteContentPresenter =
            presenter

        fun provideTagChooserPresenter(presenter: PostDetailPresenter): TagChooserPresenter =
            presenter

        fun providePinPresenter(presenter: PostDetailPresenter): PinPresenter = presenter

    }

}
