/*
 * Screen model holding the blocked-accounts list beside its inherited load state.
 */
package app.blockedaccounts

import `is`.mdk.app.domain.user.UserBrief
import paging.ObservableTagList
import screenmodel.LoadableScreenModel

class BlockedAccountsState : LoadableScreenModel() {
    public val accounts: ObservableTagList<UserBrief> = ObservableTagList.empty()
}
