/*
 * Builds a TagListState from the route's user id and profile flag and hands it to the view to
 * render on first load; page changes update the state's page without rendering.
 */
package app.boards

import `is`.mdk.app.f_profile.follow.tags.FollowedTagsActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class FollowedTagsPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: FollowedTagsRoute
) : BasePresenter<FollowedTagsActivityView?>(basePresenterDependency) {

    private val state: TagListState = TagListState(route.userId, route.myProfile)

    private fun render() {
        view?.render(state)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        render()
    }

    fun onPageChanged(page: Int) {
        state.page = page
    }
}
