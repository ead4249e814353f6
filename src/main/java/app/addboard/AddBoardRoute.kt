/*
 * Carries an optional tag into the add-board screen as an intent extra and reads it back, as null
 * when it is absent or of another type.
 */
package app.addboard

import android.content.Context
import android.content.Intent
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.f_new_post.board.AddBoardActivityView
import route.IntentRoute

class AddBoardRoute(private val tag: Tag? = null) : IntentRoute<Tag>() {
    constructor(intent: Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as? Tag)

    override fun createIntent(context: Context) = Intent(context, AddBoardActivityView::class.java).apply {
        putExtra("EXTRA_FIRST", tag)
    }
}
