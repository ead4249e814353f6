/*
 * Carries a board Tag to the screen inside an Intent extra and reads it back from that Intent.
 */
package board

import android.content.Context
import android.content.Intent
import values.AppDependencies
import `is`.mdk.app.domain.tag.Tag
import route.IntentRoute as ActivityRoute

class BoardRoute : ActivityRoute<Tag> {

    val board: Tag

    constructor(board: Tag) : super() {
        this.board = board
    }

    /**
     * Reads the same "EXTRA_FIRST" key that createIntent writes; a missing or non-Tag extra fails
     * at this cast.
     */
    constructor(intent: Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as Tag)

    override fun createIntent(context: Context): Intent {
        // The target activity class is looked up from the app's route registry instead of being
        // named here.
        val i = Intent(context, AppDependencies.activityRoutes().resolve(BoardRoute::class))
        i.putExtra("EXTRA_FIRST", board)
        return i
    }


}
