/*
 * Creates a presenter through MainScreenComponent2's builder, passing the app dependencies, the
 * presenter module and an OrdersModule as screen module. The module holds
 * NotificationTipDialogArgs built from the argument Bundle and returns them from provideRoute.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.notification.tip2.NotificationTipDialogArgs
import app.notification.tip2.NotificationTipDialogFragment
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

class OrdersScreen(args: Bundle) : ScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return MainScreenComponent2.builder()
                .setAppDependencies(appComponent)
                .setPresenterModule(presenterModule)
                .setScreenModule(OrdersModule().apply {
                    // requireNotNull makes a null Bundle fail with IllegalArgumentException
                    // instead of reaching the NotificationTipDialogArgs constructor.
                    route = NotificationTipDialogArgs(requireNotNull(args))
                })
                .build()
    }

    class OrdersModule : RouteHolder<NotificationTipDialogArgs>() {
        fun provideRoute(): NotificationTipDialogArgs {
            return route
        }
    }

    interface OrdersView : ViewPresenter<NotificationTipDialogFragment>
}
