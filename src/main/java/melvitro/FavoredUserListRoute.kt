/*
 * Passes the favored user id to FavoredUserListActivityView as a long extra and reads it back
 * under the same key.
 */
package melvitro

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_post.post.favored.FavoredUserListActivityView
import routing.BaseRoute

class FavoredUserListRoute(val favoredUserId: Long) : BaseRoute() {

    /**
     * A missing extra yields id 0.
     */
    constructor(intent: Intent) : this(
        intent.getLongExtra("EXTRA_FIRST", 0L)
    )

    override fun createIntent(context: Context): Intent = Intent(context, FavoredUserListActivityView::class.java)
        .putExtra("EXTRA_FIRST", favoredUserId)
}
