/*
 * Hosts the profile screen. On first load it puts a ProfileFragment in place, with arguments
 * copied from the route. On a profile click it closes the view and, depending on a route flag,
 * also opens the main screen.
 */
package app.profile3

import app.navigation4.MainRoute
import app.nav.ProfileRoute
import navigation.ActivityNavigator
import navigation.FragmentNavigator
import `is`.mdk.app.f_profile.profile.ProfileActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class ProfilePresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: ProfileRoute,
        private val activityNavigator: ActivityNavigator,
        private val fragmentNavigator: FragmentNavigator
) : BasePresenter<ProfileActivityView>(basePresenterDependency) {


    fun onProfileClick() {
        // Both branches finish the view; only when fifthFlag is set is MainRoute also opened,
        // right after finishing.
        if (route.fifthFlag) {
            view.finishInternal()
            activityNavigator.open(MainRoute())
        } else {
            view.finishInternal()
        }
    }
    override fun onFirstLoad() {
        // Each route field goes into ProfileArgs by name, which the fragment then receives as its
        // bundle.
        fragmentNavigator
                .replace(
                        ProfileArgs(
                                userId = route.id,
                                username = route.username,
                                firstVisit = route.thirdFlag,
                                compact = route.fourthFlag,
                        ),
                        false,
                        0
                )
    }
}
