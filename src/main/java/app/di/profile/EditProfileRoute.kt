/*
 * Navigation route that opens the edit-profile activity with a User passed as a serializable extra
 * under "EXTRA_FIRST".
 */
package app.di.profile

import android.content.Context
import android.content.Intent
import `is`.mdk.app.domain.user.User
import route.IntentRoute
import values.AppDependencies

class EditProfileRoute(val user: User) : IntentRoute<User>() {

    override fun createIntent(context: Context): Intent =
            Intent(context, AppDependencies.instance.activityRoutes().resolve(EditProfileRoute::class))
                    .apply { putExtra("EXTRA_FIRST", user) }

    /**
     * Rebuilds the route from that same extra, so both keys have to match.
     */
    constructor(intent: Intent)
            : this(intent.getSerializableExtra("EXTRA_FIRST") as User)
}
