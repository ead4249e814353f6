package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import `is`.mdk.app.base.app.analytics.source.FeedSource
import component.ScreenComponent
import moderation.ContentType
import values.AppDependencies

/**
 * Route to the moderation (report) dialog of a piece of content: its type, its id, its name and the
 * feed the report is made from. It writes the keys app.nav.ClaimScreen reads, the route the report
 * dialog's component builds from the arguments.
 */
class ModerationRoute(
    val contentType: ContentType,
    val contentId: Long,
    val name: String = "",
    val source: FeedSource? = null
) : ScreenComponent() {

    override fun prepareBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to contentType,
        "EXTRA_SECOND" to contentId,
        "EXTRA_FOURTH" to name,
        "EXTRA_FIFTH" to source
    )

    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(ModerationRoute::class)
}
