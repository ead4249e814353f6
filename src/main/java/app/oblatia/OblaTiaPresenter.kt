/*
 * Drives a board's admin voting screen over one shared OblaTiaState. On first load it looks up the
 * tag by board URL when no tag id is set, then renders and, unless the board is moderated, fetches
 * the admins vote. Every vote, ranking or coins request reloads the admins vote when it succeeds,
 * and each admins-vote result refreshes progress, candidates and the reset countdown before
 * rendering. Each request kind keeps its own Disposable, disposed before a new one is stored, so a
 * repeated call cancels the pending one.
 */
package app.oblatia

import android.app.Activity
import android.content.Context
import app.colors.ColorResources
import app.feedback2.UiNotifier
import app.nav.BoardRoute
import app.nav.ProfileRoute
import navigation.ActivityNavigator
import app.profile.UserProfileViewModel as UserProfileInteractor
import search.SearchInteractor
import app.tokens.LoadStates
import app.urls.Urls
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.domain.tag.AdminsVoteResponse
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.f_community.community.admin_vote.OblaTiaActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import timber.log.Timber
import java.util.concurrent.TimeUnit

class OblaTiaPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: BoardRoute,
        private val activityNavigator: ActivityNavigator,
        private val customTabsNavigator: UiNotifier,
        private val userProfileInteractor: UserProfileInteractor,
        private val searchInteractor: SearchInteractor
) : BasePresenter<OblaTiaActivityView>(basePresenterDependency) {

    /**
     * State starts with tagId from route.boardId and boardUrl from route.boardName; a tagId of 0
     * makes initialLoad look the tag up first.
     */
    private val state = run { OblaTiaState(route.boardId, route.boardName) }

    /**
     * Each subscription starts already disposed, so the first dispose() before subscribing does
     * nothing.
     */
    private var tagSubscription: Disposable = Disposables.disposed()
    private var adminsVoteSubscription: Disposable = Disposables.disposed()
    private var rankingSubscription: Disposable = Disposables.disposed()
    private var castVoteSubscription: Disposable = Disposables.disposed()
    private var tickerSubscription: Disposable = Disposables.disposed()

    override fun onFirstLoad() {
        initialLoad()
    }

    fun openHelpPage() {
        // Only runs when the view is an Activity, since the view is then passed on as a Context.
        if (view is Activity) {
            customTabsNavigator.showCountMessage(
                    view as Context,
                    Urls.votingHelpPath,
                    ColorResources.toolbarColor,
                    ColorResources.secondaryToolbarColor,
                    false
            )
        }
    }

    fun openUserProfile(userId: Long, isAdmin: Boolean) {
        activityNavigator.start(
                ProfileRoute(userId, thirdFlag = isAdmin)
        )
    }

    public fun updateVoteButton() {
        // Order matters: a moderated board wins over everything, then progress below 1.0 shows an
        // error, so for example 0.5 never reaches either vote dialog.
        when {
            state.moderated -> view?.showMessage()
            state.progress < 1.0f -> view?.showError()
            state.hasVoted() -> view?.showCancelVoteDialog()
            else -> view?.showCreateVoteDialog()
        }
    }

    fun castVote(userId: Long) {
        // Only exactly zero progress is rejected here; any positive value goes on to the request.
        if (state.progress == 0f) {
            view?.showError()
            return
        }
        // castVote and removeVote share this subscription, so starting one cancels a pending call
        // of the other.
        castVoteSubscription.dispose()
        castVoteSubscription = subscribeIoHandleError(
                userProfileInteractor.fetchCommunityStatus(state.tagId, userId),
                this::onCastVoteCompleted,
                { Timber.e(it) }
        )
    }

    private fun onCastVoteCompleted(unit: Unit) {
        loadAdminsVote()
    }

    public fun removeVote(userId: Long) {
        if (state.progress == 0f) {
            view?.showError()
            return
        }
        this.castVoteSubscription.dispose()
        this.castVoteSubscription = subscribeIoHandleError(
                userProfileInteractor.fetchCommunityBlockStatus(state.tagId, userId),
                this::onVoteRemoved,
                { Timber.e(it) }
        )
    }

    private fun onVoteRemoved(unit: Unit) {
        loadAdminsVote()
    }

    fun initialLoad() {
        when {
            // A tagId of 0 means the board is known only by its URL; the tag is fetched first and
            // refreshView runs as the callback once it arrives.
            state.tagId == 0L -> this.loadTag(state.boardUrl, this::refreshView)
            else -> this.refreshView()
        }
    }

    private fun loadTag(boardId: String, finishedLoadingCallback: () -> Unit) {
        tagSubscription.dispose()
        tagSubscription = subscribeIo(
                searchInteractor.fetchBoardByUrl(boardId),
                { tag: Tag -> this.onTagLoaded(finishedLoadingCallback, tag) },
                this::onTagLoadError
        )
    }

    private fun onTagLoadError(throwable: Throwable) {
        // A failed lookup marks the board moderated, so refreshView renders it without loading the
        // admins vote.
        this.state.moderated = true
        this.refreshView()
    }


    private fun onTagLoaded(finishedLoadingCallback: () -> Unit, tag: Tag) {
        state.tagId = tag.id
        state.moderated = tag.isModerated
        finishedLoadingCallback()
    }

    private fun refreshView() {
        this.view?.showBoardName(route.boardName)
        this.view?.render(state)
        if (!state.moderated) {
            this.loadAdminsVote()
        }
    }

    private fun loadAdminsVote() {
        adminsVoteSubscription.dispose()
        adminsVoteSubscription = subscribeIoHandleError(
                userProfileInteractor.fetchAdminsVote(state.tagId),
                this::applyAdminsVote,
                this::onAdminsVoteError
        )
    }

    fun loadRanking() {
        rankingSubscription.dispose()
        rankingSubscription = subscribeIoHandleError(
                userProfileInteractor.fetchFollowStatus(state.tagId),
                this::onRankingChanged,
                { Timber.e(it) }
        )
    }

    private fun onRankingChanged(unit: Unit) {
        loadAdminsVote()
    }

    fun loadCoins() {
        // loadRanking and loadCoins share rankingSubscription, so calling either cancels a pending
        // request of the other.
        rankingSubscription.dispose()
        rankingSubscription = subscribeIoHandleError(
                userProfileInteractor.fetchFollowersStatus(state.tagId),
                this::onCandidatesChanged,
                { Timber.e(it) }
        )
    }

    private fun onCandidatesChanged(unit: Unit) {
        loadAdminsVote()
    }

    private fun applyAdminsVote(response: AdminsVoteResponse) {
        // Clears the load state, then stores coins as progress and the new reset time before
        // starting the countdown and rendering.
        state.loadState = LoadStates.none()
        state.progress = response.yourCoins
        state.candidates = response.candidates
        state.setResetTime(response.nextVoteTime)
        startVoteCountdown()
        this.view?.render(state)
    }

    private fun onAdminsVoteError(throwable: Throwable) {
        // On failure only the load state is cleared; the view is not re-rendered and the old
        // candidates stay.
        state.loadState = LoadStates.none()
    }

    // Ticks every second until the vote reset time is reached.
    private fun startVoteCountdown() {
        if (state.resetTimestamp > 0L) {
            // Disposing first keeps repeated admins-vote loads from running two tickers at once.
            tickerSubscription.dispose()
            tickerSubscription = subscribeIo(
                    Observable.interval(1L, TimeUnit.SECONDS)
                            .takeUntil { aLong: Long -> isLastTick(aLong) },
                    this::onCountdownTick,
                    this::onCountdownError
            )
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, and takeUntil passes the matching tick before completing,
     * so resetTimestamp 3 gives ticks 0, 1 and 2, three one-second steps.
     */
    private fun isLastTick(currentTick: Long): Boolean = currentTick == state.resetTimestamp - 1

    private fun onCountdownTick(aLong: Long?) {
        // Each tick takes 1000 ms off resetTimeMillis; starting at 3500 ms with three ticks it
        // ends at 500. resetTimestamp itself is left unchanged.
        state.resetTimeMillis = state.resetTimeMillis - TimeUnit.SECONDS.toMillis(1)
        this.view?.render(state)
    }

    private fun onCountdownError(throwable: Throwable) = Unit
}
