/*
 * Fragment arguments for a screen about one piece of content. The values go into a Bundle, the
 * fragment class is looked up from this class, and the Bundle constructor restores them.
 */
package app.nav

import `is`.mdk.app.base.app.analytics.source.FeedSource
import moderation.ContentType
import strings.DefaultStrings

class ClaimScreen(val source: ContentType, val id: Long, val name: String = DefaultStrings.defaultString(), val analyticsSource: FeedSource? = null) : app.navigation.FragmentArgs() {

    override fun toBundle(): android.os.Bundle {
        val result = android.os.Bundle()
        result.putSerializable("EXTRA_FIRST", source)
        result.putLong("EXTRA_SECOND", id)
        result.putString("EXTRA_FOURTH", name)
        result.putSerializable("EXTRA_FIFTH", analyticsSource)
        return result
    }

    override fun getViewClass(): Class<out androidx.fragment.app.Fragment> {
        return values.AppDependencies.instance.fragmentRoutes().resolve(ClaimScreen::class)
    }

    /**
     * EXTRA_FIRST is cast without a null check, so a Bundle lacking it throws; a missing name
     * becomes an empty string and a missing source becomes null.
     */
    constructor(args: android.os.Bundle) : this(args.getSerializable("EXTRA_FIRST") as ContentType, args.getLong("EXTRA_SECOND"), args.getString("EXTRA_FOURTH") ?: "", args.getSerializable("EXTRA_FIFTH") as? FeedSource)

}
