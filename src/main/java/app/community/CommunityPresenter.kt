/*
 * Loads a community's rules and its two moderator lists for the route's targetId and renders them
 * into one screen model kept for the presenter's lifetime. attachView and reload start both loads;
 * each kind keeps its own disposable, so a new request cancels only the earlier one of the same
 * kind. Each completion renders the shared model, whichever arrives first. Link taps go to a user
 * profile, a board feed or a message, and moderator taps open that user's profile.
 */
package app.community

import androidx.fragment.app.Fragment
import app.feedback2.UiNotifier
import app.nav.FeedTabRoute
import app.nav.ProfileRoute
import app.nav2.MainTab
import app.post4.LinkType
import app.profile.UserProfileViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.user.CommunityRules
import `is`.mdk.app.domain.user.UserBrief
import moderator.Moderator
import moderator.ModeratorItem
import moderator.OtherModerator
import navigation.ActivityNavigator
import res.StringRes
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import search.SearchInteractor
import timber.log.Timber
import app.tokens.LoadStates

class CommunityPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: CommunityRoute,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val searchInteractor: SearchInteractor,
    private val customTabsNavigator: UiNotifier
) : BasePresenter<CommunityFragment>(basePresenterDependency) {

    private val screenModel = CommunityScreenModel()
    /**
     * Starts disposed so the first dispose call does nothing.
     */
    private var rulesDisposable: Disposable = Disposables.disposed()
    private var moderatorsDisposable: Disposable = Disposables.disposed()

    private fun loadModerators() {
        moderatorsDisposable.dispose()
        // Errors are only logged, so a failed reload leaves the earlier moderators on screen.
        moderatorsDisposable = subscribeIoHandleError(
            userProfileInteractor.observeCommunityManagers(route.targetId),
            ::onModeratorsLoaded,
            Timber::e
        )
    }

    private fun onModeratorsLoaded(m: Pair<List<UserBrief>, List<UserBrief>>) {
        val (managers, audit) = m.first to m.second
        // Cleared first so a reload replaces the list instead of appending to it.
        screenModel.moderators.clear()
        // Example: managers [A(1), B(2)] and second list [B(2), C(3)] give A and B as Moderator
        // and C as OtherModerator; repeats inside the first list are kept.
        screenModel.moderators += managers.map { ModeratorItem(it, Moderator) }
        // users of the second list are added only if not already in the list
        audit.forEach { s ->
            if (screenModel.moderators.find { it.user.id == s.id } == null) {
                screenModel.moderators += ModeratorItem(s, OtherModerator)
            }
        }
        view.render(screenModel)
    }

    private fun loadRules() {
        rulesDisposable.dispose()
        rulesDisposable = subscribeIoHandleError(
            userProfileInteractor.fetchCommunityRules(route.targetId),
            ::onRulesLoaded,
            ::onRulesError
        )
    }

    private fun onRulesLoaded(rules: CommunityRules) {
        // Load state goes to none on success and on error alike; on error the earlier description
        // stays.
        screenModel.loadState = LoadStates.none()
        screenModel.description = rules.rules
        view.render(screenModel)
    }

    private fun onRulesError(throwable: Throwable) {
        screenModel.loadState = LoadStates.none()
        view.render(screenModel)
    }

    private fun openUser(name: String) {
        // The profile is found by username; -1 stands in for the unknown id.
        activityNavigator.open(ProfileRoute(-1L, username = name))
    }

    private fun openBoard(slug: String) {
        // A board opens as the search tab filtered by its slug.
        activityNavigator.open(FeedTabRoute(MainTab.SEARCH, source = EntrySource.SEARCH_TAGS, slug = slug))
    }

    override fun attachView(view: CommunityFragment) {
        super.attachView(view)
        loadRules()
        loadModerators()
    }

    fun reload() {
        loadRules()
        loadModerators()
    }

    fun handleLink(link: String) {
        val (type, what) = LinkType.parse(link)
        when (type) {
            LinkType.USER -> openUser(what)
            LinkType.BOARD -> openBoard(what)
            else -> {
                // Other link types are shown only when the view is a Fragment; otherwise the tap
                // does nothing.
                if (view is Fragment) {
                    customTabsNavigator.showCountMessage(
                        view.requireActivity(),
                        what,
                        StringRes.OPEN,
                        StringRes.CLOSE,
                        true
                    )
                }
            }
        }
    }

    fun onModeratorClick(wrapper: ModeratorItem) {
        activityNavigator.open(ProfileRoute(wrapper.user.id, thirdFlag = wrapper.user.isMe))
    }

    override fun onLoad(firstLoad: Boolean) {
        // On first load the still-empty model is rendered before either request returns.
        if (firstLoad) {
            view.render(screenModel)
        }
    }
}
