package app.info

import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import values.AppDependencies

/**
 * Route to the profile's info dialog; it carries no arguments.
 */
class InfoDialogRoute : ScreenComponent() {

    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(InfoDialogRoute::class)
}
