/*
 * Drives the topic picker. On first load it fetches topics on IO into a single TopicsScreenModel
 * and sets the load state to loading, then to none, no-internet or error, rendering after each
 * change. Chip toggles rewrite the model and re-render. Back and next each log an onboarding
 * event, with result 0 or 1, before navigating. route.isFirst decides whether the menu is shown
 * and whether back opens the main screen first.
 */
package app.inject

import `is`.mdk.app.domain.tag.Topic
import navigation.ActivityNavigator
import analytics2.AnalyticsTracker
import analyticsevents.OnboardingTopicsEvent
import app.navigation4.MainRoute
import app.topics.choose.ChooseTopicsArgs
import navigation.FragmentNavigator
import app.tokens.LoadStates
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import app.profile.UserProfileViewModel

class TopicsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: TopicsRoute,
    private val activityNavigator: ActivityNavigator,
    private val fragmentNavigator: FragmentNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<TopicsFragment>(basePresenterDependency) {

    private var topicsSubscription = Disposables.disposed()
    private val model = TopicsScreenModel()

    override fun onResume() {
        super.onResume()
        view.setMenuVisible(route.isFirst)
    }

    private fun loadTopics() {
        // Only one fetch runs at a time, so a retry cancels the pending one first. The initial
        // disposed() value makes the first call skip this.
        if (isDisposableActive(topicsSubscription)) {
            topicsSubscription.dispose()
        }
        model.loadState = LoadStates.loading()
        view.render(model)
        topicsSubscription = subscribeIoHandleError(
            userProfileInteractor.fetchTopics(),
            { onTopicsLoaded(it) },
            { onTopicsError(it) }
        )
    }

    private fun onTopicsLoaded(topics: List<Topic>) {
        model.loadState = LoadStates.none()
        model.setSelectedTopics(topics)
        view.render(model)
    }

    private fun onTopicsError(throwable: Throwable) {
        model.loadState = if (throwable is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        view.render(model)
    }

    fun onBackClick(): Boolean {
        analyticsService.track(OnboardingTopicsEvent(result = 0))
        // On the first-run route the main screen is opened before this activity finishes;
        // otherwise the activity just finishes.
        if (route.isFirst) activityNavigator.navigate(MainRoute())
        activityNavigator.finish()
        return true
    }

    fun onRetry() {
        loadTopics()
    }

    fun setChipSelected(id: Long, isChecked: Boolean) {
        // Finds the first chip whose topic id matches. An unknown id leaves the list unchanged but
        // still triggers a re-render.
        val chipIndex = model.chips.find { it.topic.id == id }
        chipIndex?.let {
            val index = model.chips.indexOf(it)
            // The entry is replaced in place by a copy that carries the new selected flag.
            model.chips[index] = model.chips[index].copy(selected = isChecked)
        }
        view.render(model)
    }

    fun onNextClick(): Boolean {
        analyticsService.track(OnboardingTopicsEvent(result = 1))
        val args = ChooseTopicsArgs(
            isFirst = route.isFirst,
            selectedTopics = model.selectedTopics()
        )
        fragmentNavigator.navigate(args, true, 0)
        return true
    }

    override fun onFirstLoad() {
        loadTopics()
    }

    override fun onLoad(reload: Boolean) {
        // A reload re-renders the retained model into the recreated view without fetching again.
        if (reload) view.render(model)
    }
}
