/*
 * Route to a media pager that passes the media list and the start index as intent extras, and that
 * can rebuild itself from a received intent. getBundle returns whatever bundleFactory produces,
 * which is an empty bundle here.
 */
package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import values.AppDependencies
import routing.BaseRoute
import `in`.Media

class MediaPagerScreen(val mediaItems: java.util.ArrayList<Media>, val startIndex: Int) : BaseRoute() {

    private var bundleFactory: () -> Bundle = { bundleOf() }

    /**
     * The list extra must be present, or the cast throws. A missing index defaults to 0.
     */
    constructor(intent: Intent) : this(
        intent.getSerializableExtra("EXTRA_FIRST") as java.util.ArrayList<Media>,
        intent.getIntExtra("EXTRA_SECOND", 0)
    )

    /**
     * Resolved on every access, not cached.
     */
    private val activityClass: Class<out Activity>
        get() = AppDependencies.activityClasses().resolve(MediaPagerScreen::class)

    override fun createIntent(context: Context): Intent {
        return Intent(context, activityClass).apply {
            putExtra("EXTRA_FIRST", mediaItems)
            putExtra("EXTRA_SECOND", startIndex)
        }
    }

    override fun getBundle(): Bundle {
        return bundleFactory()
    }

}
