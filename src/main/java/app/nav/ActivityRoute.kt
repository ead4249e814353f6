/*
 * Builds the Intent for an activity looked up from this class, carrying a ProfileStep as its int
 * id, and rebuilds the route from that Intent.
 */
package app.nav

import app.profile2.ProfileStep

class ActivityRoute(val screenActionType: ProfileStep = ProfileStep.EDIT_PROFILE) : route.IntentRoute<app.country.Country>() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityClasses().resolve(ActivityRoute::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", screenActionType.id)
        return result
    }

    /**
     * Reads the id under the key createIntent writes; an absent extra falls back to FIRST_SETUP's
     * id before ProfileStep.fromId maps it.
     */
    constructor(intent: android.content.Intent) : this(ScreenActionParser.parseScreenAction(intent, "EXTRA_FIRST"))

    private companion object ScreenActionParser {
        fun parseScreenAction(intent: android.content.Intent, key: String): ProfileStep {
            val intExtra = intent.getIntExtra(key, ProfileStep.FIRST_SETUP.id)
            return ProfileStep.fromId(intExtra)
        }
    }

}
