/*
 * Opens an activity resolved from this class with an id, a username and three flags, each under
 * its own positional key, and rebuilds the route from such an Intent.
 */
package app.nav

import strings.DefaultStrings

class ProfileRoute(
    val id: Long,
    val username: String = DefaultStrings.defaultString(),
    val thirdFlag: Boolean = false,
    val fourthFlag: Boolean = true,
    val fifthFlag: Boolean = false
) : routing.IntentFactory() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(ProfileRoute::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", id)
        result.putExtra("EXTRA_SECOND", username)
        result.putExtra("EXTRA_THIRD", thirdFlag)
        result.putExtra("EXTRA_FOURTH", fourthFlag)
        result.putExtra("EXTRA_FIFTH", fifthFlag)
        return result
    }

    /**
     * A missing id reads as -1, a missing username as an empty string and each missing flag as
     * false.
     */
    constructor(intent: android.content.Intent) : this(
        intent.getLongExtra("EXTRA_FIRST", -1L),
        intent.getStringExtra("EXTRA_SECOND") ?: "",
        intent.getBooleanExtra("EXTRA_THIRD", false),
        intent.getBooleanExtra("EXTRA_FOURTH", false),
        intent.getBooleanExtra("EXTRA_FIFTH", false)
    )

}
