/*
 * Drives the hide dialog for a post. Each button or confirmation starts one Rx action and shows a
 * loading state; on completion it emits a mute event through postInteractor and/or closes the
 * dialog. The state is filled once from the route. runAction keeps at most one action running by
 * disposing the previous one before subscribing the next. Any failed action ends the same way: a
 * muted flag is emitted for the user and the dialog closes.
 */
package app.hide.dialog

import app.flags2.FlagState
import app.flags2.TimestampedFlagState
import app.injection.activity.MuteUserConfirmDialogFactory
import app.injection.activity.MuteUserPresenter as MuteUserConfirmDialogListener
import app.mute.MuteUserConfirmDialogFragmentFactory
import app.mute.MuteUserPresenter
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import dialognavigation.DialogNavigator
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.tokens.LoadStates
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.ActionSafe
import app.nav.PostFragmentScreen as HideDialogScreen

class HideDialogPresenter(
    private val route: HideDialogScreen,
    private val postInteractor: PostFeedPresenter,
    private val userProfileInteractor: UserProfileViewModel,
    private val dialogNavigator: DialogNavigator,
    basePresenterDependency: BasePresenterDependency
) : BasePresenter<HideDialogView>(basePresenterDependency),
    MuteUserPresenter,
    MuteUserConfirmDialogListener {

    private val state = HideDialogState(
        route.post,
        route.channelId,
        route.boardId,
        route.postSource
    )

    /**
     * Starts out disposed, so the dispose call in the first runAction does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    private fun onYesAction() {
        dialogNavigator.close(route)
        // Closes the dialog first, then emits a FlagState for the feed id.
        postInteractor.emitMuteEvent(FlagState(feedId = state.feedId))
    }

    private fun onCloseAction() {
        dialogNavigator.close(route)
    }

    private fun hidePost(muted: Boolean) {
        // Emits the event before closing the dialog.
        postInteractor.emitMuteEvent(TimestampedFlagState(muted, false, state.userId))
        dialogNavigator.close(route)
    }

    private fun onDismissAction() {
        hidePost(false)
    }

    /**
     * Sets and renders the loading state before subscribing, so the placeholder shows progress
     * while the action runs. doOnComplete runs on success; errors go to onActionError instead.
     */
    private fun runAction(action: Completable, doOnComplete: ActionSafe) {
        state.loadState = LoadStates.loading()
        renderState()

        disposable.dispose()
        disposable = subscribeIoHandleError(action, doOnComplete) { onActionError(it) }
    }

    /**
     * The error value is not inspected; every failure becomes hidePost(true).
     */
    private fun onActionError(error: Throwable) {
        hidePost(true)
    }

    //region render
    private fun renderState() = view?.renderState(state)
    //endregion

    //region presenter callbacks
    fun onHidePostClicked() {
        // On success the user is emitted as not muted and the dialog closes.
        runAction(
            action = postInteractor.dismissPost(state.userId),
            doOnComplete = this::onDismissAction
        )
    }

    fun openReportDialog() {
        dialogNavigator.show(MuteUserConfirmDialogFragmentFactory())
    }

    fun openBlockDialog() {
        dialogNavigator.show(MuteUserConfirmDialogFactory())
    }

    //endregion

    override fun confirm() {
        // On success the dialog only closes; no mute event is emitted.
        runAction(
            action = userProfileInteractor.muteUser(state.postId),
            doOnComplete = this::onCloseAction
        )
    }

    /**
     * renderState does nothing while no view is attached.
     */
    override fun onLoad(refresh: Boolean) {
        state.loadState = LoadStates.loaded()
        renderState()
    }

    override fun confirmMute() {
        // On success onYesAction runs.
        runAction(
            action = userProfileInteractor.unlikeSelf(state.feedId),
            doOnComplete = this::onYesAction
        )
    }
}
