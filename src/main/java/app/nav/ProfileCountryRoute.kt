package app.nav

import android.content.Context
import android.content.Intent

import routing.BaseRoute
import values.AppDependencies

/**
 * Route to the country choice of the profile, starting at the user's country (0 when unknown).
 */
class ProfileCountryRoute(val countryId: Long) : BaseRoute() {

    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(ProfileCountryRoute::class)).apply {
            putExtra(EXTRA_FIRST, countryId)
        }
}
