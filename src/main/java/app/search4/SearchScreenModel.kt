package app.search4

import userlist.UserBriefList

class SearchScreenModel : UserBriefList() {
    private var active = false

    var query: String? = null

    /**
     * hasMore mirrors the private active flag, which starts false.
     */
    override val hasMore: Boolean
        get() = active
}
