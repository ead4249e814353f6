/*
 * Passes a user, an id and a list of quests to an activity resolved from this class, each as an
 * Intent extra, and rebuilds the route from that Intent.
 */
package app.nav

import dailyquest.DailyQuest
import `is`.mdk.app.domain.user.User

class DailyQuestsScreen(val user: User, val id: Long, val dailyQuests: ArrayList<DailyQuest>) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityClasses().resolve(DailyQuestsScreen::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", user)
        result.putExtra("EXTRA_SECOND", id)
        result.putExtra("EXTRA_THIRD", dailyQuests)
        return result
    }

    /**
     * Both Serializable extras are cast without a check, so an Intent missing either throws; a
     * missing id reads as 0.
     */
    constructor(intent: android.content.Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as User, intent.getLongExtra("EXTRA_SECOND", 0L), intent.getSerializableExtra("EXTRA_THIRD") as ArrayList<DailyQuest>)

}
