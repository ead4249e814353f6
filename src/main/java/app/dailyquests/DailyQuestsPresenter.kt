/*
 * Presents daily quests by combining the quest bundle stream with the self-profile stream,
 * applying each combined result to a DailyQuestsModel and rendering it. Claiming a quest sends a
 * request. On success, it stages a user with the rewarded level in updatedUser and marks the item
 * completed. Approving then commits that staged user, notifies the profile listeners and re-sorts
 * the list. Load and claim each keep their own subscription, which is disposed before a new
 * request of the same kind starts.
 */
package app.dailyquests

import analytics2.AnalyticsTracker
import analyticsevents.TaskTakenEvent
import app.dailyquests2.DailyQuestItem
import app.gamification.GamificationInteractor
import app.nav.DailyQuestsScreen as DailyQuestsRoute
import app.profile.UserProfileViewModel
import app.tokens.LoadStates
import dailyquest.DailyQuestBundle
import dailyquest.DailyQuestStatus
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_gamification.DailyQuestsActivityView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables.disposed
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.ObservableUtil
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

class DailyQuestsPresenter(
        basePresenterDependency: BasePresenterDependency,
        route: DailyQuestsRoute,
        private val schedulersProvider: SchedulersProvider,
        private val analyticsService: AnalyticsTracker,
        private val userProfileInteractor: UserProfileViewModel,
        private val gamificationInteractor: GamificationInteractor
) : BasePresenter<DailyQuestsActivityView>(basePresenterDependency) {

    /**
     * Starts from the quests passed in the route, so content can show before the first load
     * finishes.
     */
    private var model = DailyQuestsModel(route.id, route.user)
            .apply {
                setQuests(route.dailyQuests)
            }

    private var loadDisposable: Disposable = disposed()
    private var questDisposable: Disposable = disposed()

    override fun onFirstLoad() = loadQuests()

    override fun onLoad(restored: Boolean) {
        if (restored) updateView()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("daily_quests")
    }

    fun claimQuest(dailyQuest: DailyQuestItem) {
        // Any failure resolves this sending state through onLoadError.
        model.updateLoadState(LoadStates.sending())
        updateView()
        questDisposable.dispose()
        questDisposable = subscribeIoHandleError(
                gamificationInteractor.claimQuest(dailyQuest.id),
                { level -> onQuestRewarded(dailyQuest, level) },
                { error -> onLoadError(error) }
        )
    }

    fun approveQuest(dailyQuestUi: DailyQuestItem) {
        // Re-sorting below rebuilds every item from model.quests, so completed flags set on other
        // items are reset as well.
        dailyQuestUi.dailyQuest.status = DailyQuestStatus.APPROVED
        dailyQuestUi.completed = false
        // Without a prior successful claim, updatedUser is still the default User.
        model.user = model.updatedUser
        userProfileInteractor.notifyProfileChanged(model.user)
        model.setQuests(model.quests)
        updateView()
    }

    fun reloadQuests() = loadQuests(false)

    /**
     * With load false, the loading state is skipped and the shown content stays in place during
     * the refresh.
     */
    private fun loadQuests(load: Boolean = true) {
        if (load) {
            model.updateLoadState(LoadStates.loading())
            updateView()
        }
        loadDisposable.dispose()
        loadDisposable = subscribeIoHandleError(
                ObservableUtil.combineLatestDelayError(
                        schedulersProvider.worker(),
                        gamificationInteractor.observeDailyQuests(),
                        userProfileInteractor.observeSelfProfile(),
                        this::combineBundle
                ),
                { bundle -> onBundleLoaded(bundle) },
                { error -> onLoadError(error) }
        )
    }

    private fun combineBundle(bundle: DailyQuestBundle, user: User) = bundle.copy(updatedUser = user)

    private fun onBundleLoaded(bundle: DailyQuestBundle) {
        // The profile is cached and broadcast before the model is updated, and applyBundle then
        // replaces the model's user with the same value.
        userProfileInteractor.cacheSelfProfile(bundle.updatedUser)
        userProfileInteractor.notifyProfileChanged(bundle.updatedUser)
        model.applyBundle(bundle)
        model.updateLoadState(LoadStates.loaded())
        updateView()
    }

    private fun onLoadError(error: Throwable) {
        // An error only shows the error state when there is nothing to display, so a failed
        // refresh or claim keeps the current list visible.
        model.updateLoadState(if (model.quests.isEmpty()) LoadStates.error() else LoadStates.loaded())
        updateView()
    }

    private fun onQuestRewarded(quest: DailyQuestItem, level: Int) {
        analyticsService.track(TaskTakenEvent(quest.id, quest.title))
        // The level comes from the claim response and is staged, not applied, until approveQuest
        // runs.
        model.updatedUser = model.user.copy(level = level)
        quest.completed = true
        model.updateLoadState(LoadStates.loaded())
        updateView()
    }

    /**
     * Rendering is skipped when no view is attached.
     */
    private fun updateView() = view?.render(model)
}
