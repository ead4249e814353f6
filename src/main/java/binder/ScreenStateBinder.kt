package binder

import app.binding.ComponentBinder
import app.middleware.ScreenMiddleware
import eventhub.EventHub
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import marker.Marker

/**
 * Joins a screen's event hub, middleware, state holder and reducer: the hub's events go to the
 * middleware, whose answers go back into the hub on the main thread, and every event goes to the
 * reducer with the state holder, before the middleware hears it (so the middleware reads the state
 * the event made). The binding lives as long as the screen's component.
 */
class ScreenStateBinder(dependency: ScreenStateBinderDependency) {

    private val disposables = CompositeDisposable()

    fun <E : Marker, H> bind(hub: EventHub<E>, middleware: ScreenMiddleware<E>, holder: H, reducer: ComponentBinder<E, H>) {
        disposables.add(hub.observe().subscribe { reducer.render(holder, it) })
        disposables.add(middleware.bind(hub.observe()).observeOn(AndroidSchedulers.mainThread()).subscribe { hub.emit(it) })
    }
}
