/*
 * Screen component that resolves the dialog fragment class to show from the app's fragment routes,
 * keyed by this factory's class.
 */
package app.mute

import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import values.AppDependencies

class MuteUserConfirmDialogFragmentFactory : ScreenComponent() {

  override fun getFragmentClass(): Class<out DialogFragment> =
    AppDependencies.fragmentRoutes().resolve(MuteUserConfirmDialogFragmentFactory::class)

}
