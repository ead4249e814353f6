/*
 * Passes a board id and name to the registered activity, writing and reading both through intent
 * extras under the same keys.
 */
package app.nav

import android.content.Context
import android.content.Intent
import routing.BaseRoute
import values.AppDependencies

class BoardRoute(
    val boardId: Long,
    val boardName: String
) : BaseRoute() {
    constructor(intent: Intent) : this(
        boardId = intent.getLongExtra(EXTRA_FIRST, 0),
        boardName = intent.getStringExtra(EXTRA_SECOND) ?: ""
    )

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(BoardRoute::class)).apply {
        putExtra(EXTRA_FIRST, boardId)
        putExtra(EXTRA_SECOND, boardName)
    }
}
