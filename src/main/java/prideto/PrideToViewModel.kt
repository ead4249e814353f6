/*
 * Screen state whose own-profile flag picks both the feed source and the analytics name: for
 * example, true gives MY_PROFILE_FAVS and "my_profile_favs".
 */
package prideto

import screen.BaseScreenModel as ScreenModel
import app.feed.model.FeedQuery

class PrideToViewModel(
    val userId: Long,
    private val myProfile: Boolean
) : ScreenModel() {

    val profileType = if (myProfile) FeedQuery.FeedSource.MY_PROFILE_FAVS else FeedQuery.FeedSource.OTHER_PROFILE_FAVS

    val analyticsName = if (myProfile) "my_profile_favs" else "users_profile_favs"
}
