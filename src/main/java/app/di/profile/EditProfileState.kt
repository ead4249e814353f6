/*
 * Mutable screen state for profile editing, seeded from the route's user and changed and rendered
 * by EditProfilePresenter.
 */
package app.di.profile

import app.state.BooleanValue
import `is`.mdk.app.domain.user.User
import strings.DefaultStrings
import screenmodel.LoadableScreenModel as ViewState

class EditProfileState(route: EditProfileRoute) : ViewState() {

    var user: User? = route.user
    var description: String = route.user.description
    var enabled = true
    var saved = false
    var authExperiment = BooleanValue(false)

    /**
     * A zero id (or the default string for Google) counts as not connected.
     */
    var facebookConnected = route.user.facebookId != 0L
    var vkConnected = route.user.vkId != 0L
    var twitterConnected = route.user.twitterId != 0L
    var googleConnected = route.user.googleId != DefaultStrings.defaultValue()
    /**
     * Computed once at construction, so later changes to user do not update it.
     */
    val hasAvatar: Boolean = user?.avatarUrl?.isNotEmpty() ?: false

    fun isDescriptionChanged() = user?.description != description
}
