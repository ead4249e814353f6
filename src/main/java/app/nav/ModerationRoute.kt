package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import moderation.ContentType
import values.AppDependencies

/**
 * Route to the moderation (report) dialog of a piece of content: its type, its id and the source
 * the report is made from.
 */
class ModerationRoute(
    val contentType: ContentType,
    val contentId: Long,
    val source: String = ""
) : ScreenComponent() {

    /**
     * Reads back the keys written by prepareBundle.
     */
    constructor(bundle: Bundle) : this(
        bundle.getSerializable("EXTRA_FIRST") as ContentType,
        bundle.getLong("EXTRA_SECOND"),
        bundle.getString("EXTRA_THIRD") ?: ""
    )

    override fun prepareBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to contentType,
        "EXTRA_SECOND" to contentId,
        "EXTRA_THIRD" to source
    )

    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(ModerationRoute::class)
}
