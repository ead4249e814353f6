/*
 * Opens an activity resolved from this class with one Serializable User extra. The Intent
 * constructor casts it back, and the cast throws if the extra is absent.
 */
package app.nav

import `is`.mdk.app.domain.user.User

class UserDetailScreen(val user: User) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityClasses().resolve(UserDetailScreen::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", user)
        return result
    }

    constructor(intent: android.content.Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as User)

}
