/*
 * Opens the registered activity on a given MainTab, with an item id, entry source, slug, list
 * position and highlight flag carried as six intent extras. The intent constructor also accepts a
 * deep link intent that carries only a URI.
 */
package app.nav

import android.content.Context
import android.content.Intent
import app.nav2.MainTab
import `is`.mdk.app.base.app.analytics.source.EntrySource
import routing.BaseRoute
import values.AppDependencies

class FeedTabRoute(
    val activeTab: MainTab,
    val itemId: Long = 0,
    val source: EntrySource = EntrySource.LINK,
    val slug: String? = null,
    val position: Int = 0,
    val highlighted: Boolean = false,
) : BaseRoute() {
    companion object {}

    constructor(intent: Intent) : this(
        activeTab = (intent.getSerializableExtra(EXTRA_FIRST) as? MainTab) ?: MainTab.FEED,
        itemId = intent.getLongExtra(EXTRA_SECOND, 0),
        source = (intent.getSerializableExtra(EXTRA_THIRD) as? EntrySource) ?: EntrySource.LINK,
        slug = intent.getStringExtra(EXTRA_FOURTH) ?: intent.data?.lastPathSegment ?: "",
        position = intent.getIntExtra(EXTRA_FIFTH, 0),
        highlighted = intent.getBooleanExtra(EXTRA_SIXTH, false)
    )

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(FeedTabRoute::class)).apply {
        putExtra(EXTRA_FIRST, activeTab)
        putExtra(EXTRA_SECOND, itemId)
        putExtra(EXTRA_THIRD, source)
        putExtra(EXTRA_FOURTH, slug)
        putExtra(EXTRA_FIFTH, position)
        putExtra(EXTRA_SIXTH, highlighted)
    }
}
