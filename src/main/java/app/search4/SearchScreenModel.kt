package app.search4

import userlist.UserBriefList
import app.loadstate.LoadState

class SearchScreenModel : UserBriefList() {
    private var active = false

    var query: String? = null

    /**
     * hasMore mirrors the private active flag, which starts false.
     */
    override val hasMore: Boolean
        get() = active

    /**
     * Shows the list's load state, one of [status.RequestStatus].
     */
    fun updateStatus(status: LoadState) = updateLoadState(status)
}
