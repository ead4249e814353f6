/*
 * Carries five values to an activity resolved from this class. Each value is written under its own
 * positional key, and the secondary constructor reads them back in the same order.
 */
package app.nav

class BoardSettingsRoute(
    val id: Long,
    val count: Int,
    val position: Int,
    val ratio: Float,
    val enabled: Boolean
) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityClasses().resolve(BoardSettingsRoute::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", id)
        result.putExtra("EXTRA_SECOND", count)
        result.putExtra("EXTRA_THIRD", position)
        result.putExtra("EXTRA_FOURTH", ratio)
        result.putExtra("EXTRA_FIFTH", enabled)
        return result
    }

    /**
     * Absent extras come back as 0, 0.0 or false, so a route built from an Intent without these
     * keys yields default values rather than failing.
     */
    constructor(intent: android.content.Intent) : this(
        intent.getLongExtra("EXTRA_FIRST", 0L),
        intent.getIntExtra("EXTRA_SECOND", 0),
        intent.getIntExtra("EXTRA_THIRD", 0),
        intent.getFloatExtra("EXTRA_FOURTH", 0.0F),
        intent.getBooleanExtra("EXTRA_FIFTH", false)
    )

    /** The administration page's paging values, under the names its settings host reads. */
    val page: Int get() = count
    val pageSize: Int get() = position
}
