/*
 * Carries the tip dialog's UI bundle and push source to a fragment. prepareBundle writes both
 * values under two fixed keys, and the Bundle constructor reads them back with casts.
 * getFragmentClass asks the app's route registry which fragment class to open.
 */
package app.notification.tip2

import android.os.Bundle
import analyticsevents.PushSource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import values.AppDependencies
import app.mvp.ScreenBase as FragmentArgs

/**
 * аргументы для [NotificationTipDialogFragment]
 *
 * @param dialogUiBundle список возможных диалогов [NotificationTipUiBundle]
 * @param pushSource чтобы понять каким способом выбрали уведомления
 */
class NotificationTipDialogArgs(
        val dialogUiBundle: NotificationTipUiBundle,
        val pushSource: PushSource
) : FragmentArgs() {

    /**
     * The keys must match the ones in prepareBundle; a missing entry or one of another type makes
     * the cast throw.
     */
    constructor(args: Bundle) : this(
            dialogUiBundle = args.getSerializable("EXTRA_FIRST") as NotificationTipUiBundle,
            pushSource = args.getSerializable("EXTRA_SECOND") as PushSource
    )

    override fun prepareBundle(): Bundle {
        return bundleOf(
                "EXTRA_FIRST" to dialogUiBundle
                ,"EXTRA_SECOND" to pushSource
        )
    }

    override fun getFragmentClass(): Class<out DialogFragment> {
        return AppDependencies.fragmentRoutes().resolve(NotificationTipDialogArgs::class)
    }
}
