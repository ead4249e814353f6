/*
 * Sends a complaint about a post, comment or user profile and then closes the dialog. The model is
 * built once from the navigation route, and each reason handler sets claimReason before sending.
 * That order matters because claimReason is lateinit and is read when the request and result are
 * built. On success and on error alike, a ClaimRequest with an error flag is emitted through
 * postInteractor, and the dialog is closed.
 */
package app.claim

import app.tokens.LoadStates
import comments.CommentInteractor
import io.reactivex.Completable
import app.nav.ClaimScreen as BoardSettingsComponentContract
import app.profile.UserProfileViewModel
import dialognavigation.DialogNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.userevents.UserClaimRequest
import app.post3.PostFeedPresenter
import app.userevents.ClaimSentEvent as ClaimRequest
import app.userevents.CommentClaimRequest
import app.userevents.PostClaimRequest
import moderation.ContentType
import moderation.ReportReason

/**
 * Презентер диалога жалобы.
 */
class ClaimPresenter(

    basePresenterDependency: BasePresenterDependency,
    private val route: BoardSettingsComponentContract,
    private val postInteractor: PostFeedPresenter,
    private val userProfileInteractor: UserProfileViewModel,
    private val commentInteractor: CommentInteractor,
    private val dialogNavigator: DialogNavigator

) : BasePresenter<ClaimDialogView>(basePresenterDependency) {

    /**
     * The route's source, id, name and analytics source fill the model's content type, target id,
     * display name and feed source.
     */
    private val model = ClaimScreenModel(route.source, route.id, route.name, route.analyticsSource)

    /** Подписка. */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Only resets the load state to normal and renders; nothing is fetched here.
     */
    override fun onLoad(refresh: Boolean) {
        model.setToken(LoadStates.normal())
        view.renderState(model)
    }

    private fun createSubmitRequest(): Completable {
        // POST and COMMENT get their own interactors; any other content type is sent as a
        // complaint about a user.
        return when (model.claimSource) {
            ContentType.POST -> postInteractor.claimPost(model.userId, model.claimReason)
            ContentType.COMMENT -> commentInteractor.claimComment(model.userId, model.claimReason)
            else -> userProfileInteractor.claimUser(model.userId, model.claimReason)
        }
    }

    /**
     * The error flag is true only when the request failed.
     */
    private fun buildResult(error: Boolean): ClaimRequest {
        return when (model.claimSource) {
            // The second argument is false only for BREAK_BOARD_RULES. For example, a SPAM claim
            // on a post yields true, and a board-rules claim yields false.
            ContentType.POST -> PostClaimRequest(
                model.userId,
                model.claimReason != ReportReason.BREAK_BOARD_RULES,
                error = error
            )
            ContentType.COMMENT -> CommentClaimRequest(
                model.userId,
                error,
                false
            )
            else -> UserClaimRequest(
                error
            )
        }
    }
    /**
     * Success and failure both end here, so the dialog closes either way once the event has been
     * emitted.
     */
    private fun handleResult(claimRequest: ClaimRequest) {
        postInteractor.emitClaimSent(claimRequest)

        dialogNavigator.close(route)
    }

    fun onBadBehaviorSelected() {
        model.claimReason = ReportReason.BAD_BEHAVIOR
        sendClaim()
    }

    fun onBreakRulesSelected() {
        model.claimReason = ReportReason.BREAK_BOARD_RULES
        sendClaim()
    }


    fun onInappropriateSelected() {
        model.claimReason = ReportReason.INAPPROPRIATE_MATERIALS
        sendClaim()
    }

    fun onSpamSelected() {
        model.claimReason = ReportReason.SPAM
        sendClaim()
    }

    private fun sendClaim() {
        // The loading state is shown before the request is subscribed, so the user sees progress
        // while it runs.
        model.setToken(LoadStates.transparentLoading())
        view.renderState(model)

        // The request is run with subscribeIoHandleError, and its result is routed to
        // onClaimSuccess or onClaimError.
        disposable = subscribeIoHandleError(
            createSubmitRequest(),
            { onClaimSuccess() },
            { onClaimError(it) }
        )
    }

    private fun onClaimSuccess() = handleResult(buildResult(false))

    private fun onClaimError(t: Throwable) = handleResult(buildResult(true))
}
