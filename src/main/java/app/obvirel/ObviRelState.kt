/*
 * Screen state that holds the restricted users merged so far, along with the inherited load state.
 */
package app.obvirel

import screenmodel.LoadableScreenModel as PagedStateModel
import paging.ObservableTagList
import `is`.mdk.app.domain.user.UserBrief

class ObviRelSettingsState : PagedStateModel() {

    val items = ObservableTagList.empty<UserBrief>()
}
