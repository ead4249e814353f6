package app.topics.choose

import analytics2.AnalyticsTracker
import analyticsevents.OnboardingBoardlistEvent
import app.navigation4.MainRoute
import app.profile.UserProfileViewModel
import strings.StringsProvider
import app.tokens.LoadStates
import io.reactivex.Completable
import `is`.mdk.app.base.app.analytics.source.EntrySource
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

/**
 * Choice of the boards of the topics picked on the previous screen: the checked boards are followed,
 * then the onboarding goes on to the main screen (or back where it came from).
 */
class ChooseTopicsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val args: ChooseTopicsArgs,
    private val stringsProvider: StringsProvider,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<ChooseTopicsFragment>(basePresenterDependency) {

    private val model = ChooseTopicsScreenModel()

    override fun onFirstLoad() {
        model.setBoards(args.selectedTopics.flatMap { it.tags.orEmpty() })
        view.render(model)
    }

    override fun onLoad(viewRecreated: Boolean) {
        if (viewRecreated) view.render(model)
    }

    fun setBoardChecked(id: Long, isChecked: Boolean) {
        if (isChecked) model.checked += id else model.checked -= id
        view.render(model)
    }

    fun onDoneClick() {
        analyticsService.track(OnboardingBoardlistEvent(result = model.checked.size))
        model.loadState = LoadStates.loading()
        view.render(model)
        val follows = model.boardsToFollow().map {
            userProfileInteractor.followUserBoards(it.id, it.url, EntrySource.EXPLORE, true)
        }
        // Before sign-in (the onboarding's topics) there is no account to follow them with.
        val account = userProfileInteractor.getCacheSelfProfile(false).filter { !it.isEmpty }
        subscribeIo(account.flatMapCompletable { Completable.concat(follows) }, {
            if (args.isFirst) activityNavigator.navigate(MainRoute())
            activityNavigator.finish()
        }, {
            model.loadState = LoadStates.none()
            view.render(model)
            view.showMessage(stringsProvider.getString(format.RocketStrings.followTagError))
        })
    }
}
