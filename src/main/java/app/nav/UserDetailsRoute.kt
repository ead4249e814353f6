/*
 * Builds the intent of the activity the app's route table resolves for this route, with the user
 * under the first extra key.
 */
package app.nav

import android.content.Context
import android.content.Intent
import `is`.mdk.app.domain.user.User
import routing.BaseRoute
import values.AppDependencies

/**
 * Route to the details of a user.
 */
class UserDetailsRoute(val user: User) : BaseRoute() {

    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(UserDetailsRoute::class)).apply {
            putExtra(EXTRA_FIRST, user)
        }
}
