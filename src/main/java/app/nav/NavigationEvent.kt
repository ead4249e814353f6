/*
 * Opens an activity resolved from this class through activityRoutes, passing one LinkType extra;
 * the Intent constructor casts that extra back and throws if it is missing.
 */
package app.nav

import android.content.Context
import android.content.Intent
import app.links.LinkType
import values.AppDependencies
import routing.BaseRoute

class NavigationEvent(val infoType: LinkType) : BaseRoute() {

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(NavigationEvent::class) as Class<*>)
        intent.putExtra("EXTRA_FIRST", infoType)
        return intent
    }

    constructor(intent: Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as LinkType)

}
