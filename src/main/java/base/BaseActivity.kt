package base

import android.os.Bundle
import app.relay.RelayTarget
import app.relaycore.AbstractRelay
import dispatch.ActionDispatcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import lifecycle.LifecycleStage
import presenter.BaseActivityPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseScreenActivity

/**
 * Base of the screens that import it under this name: the app's screen activity, which builds the presenter
 * from createPresenter() and drives the screen's presenters.
 *
 * The screens on an event hub (an [ActionDispatcher]) name their configurator [getPresenter] and
 * their screen [name], have no presenters, and read their state holder's relays with [observe];
 * the hub hears of the screen's creation once the view is set up.
 */
abstract class BaseActivity : BaseScreenActivity() {

    private val viewSubscriptions = CompositeDisposable()

    open fun getPresenter(): BaseActivityPresenter<*, *, *> = throw UnsupportedOperationException("createPresenter() builds this screen")

    open val name: String get() = javaClass.simpleName

    override fun createPresenter(): BaseActivityPresenter<*, *, *> = getPresenter()

    override fun getPresenters(): Array<out CorePresenter<*>> = emptyArray()

    override fun getScreenName(): String = name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this as? ActionDispatcher<*>)?.hub?.emitStage(LifecycleStage.CREATED)
    }

    override fun onResume() {
        super.onResume()
        (this as? ActionDispatcher<*>)?.hub?.emitStage(LifecycleStage.RESUMED)
    }

    /** Shows each value of [relay] (its latest first) with [action] while the view lives. */
    fun <T : Any> observe(relay: AbstractRelay<T, *, RelayTarget>, action: (T) -> Unit) =
        subscribe(relay.observable(app.relay.EmptyRelay), action)

    fun <T : Any> subscribe(source: Observable<T>, action: (T) -> Unit) {
        viewSubscriptions.add(source.subscribe { action(it) })
    }

    /** [subscribe] under the name the notification settings' view shows its load states by. */
    fun <T : Any> observeLoadingState(source: Observable<T>, action: (T) -> Unit) = subscribe(source, action)

    fun <T : Any> Observable<T>.listen(action: (T) -> Unit) = subscribe(this, action)

    @JvmName("observeRelay")
    fun <T : Any> AbstractRelay<T, *, RelayTarget>.observe(action: (T) -> Unit) = observe(this, action)

    override fun onDestroy() {
        viewSubscriptions.clear()
        super.onDestroy()
    }
}
