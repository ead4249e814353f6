package tabs

import activity.ActivityProvider
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import component.ScreenComponent
import io.reactivex.Observable
import main.MainIds
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import ru.surfstudio.android.core.ui.event.back.OnBackPressedDelegate

/**
 * Shows the tab screens of the main screen in one container: each tab's fragment is created once
 * and then hidden and shown again. Back returns to the previously opened tab and, on the first one,
 * asks for the screen to close.
 */
class TabFragmentNavigator(
    private val activityProvider: ActivityProvider,
    eventDelegateManager: ScreenEventDelegateManager,
    @IdRes private val containerId: Int = MainIds.coordinatorLayoutId,
) : OnBackPressedDelegate {

    private val tabSelectionRelay = PublishRelay.create<String>()
    private val finishRelay = PublishRelay.create<Unit>()

    /**
     * Tags of the opened tabs in the order they were last opened; the shown one is last.
     */
    private val openedTabs = ArrayList<String>()

    init {
        eventDelegateManager.register(this)
    }

    /**
     * Tag of the tab shown after going back.
     */
    fun tabSelections(): Observable<String> = tabSelectionRelay

    /**
     * Emits when back is pressed on the first opened tab.
     */
    fun finishSignals(): Observable<Unit> = finishRelay

    fun openScreen(route: ScreenComponent) {
        val tag = route.getScreenName()
        showTab(tag) { route.createFragment() }
        openedTabs.remove(tag)
        openedTabs.add(tag)
    }

    override fun onBackPressed(): Boolean {
        if (openedTabs.size > 1) {
            openedTabs.removeAt(openedTabs.lastIndex)
            val previous = openedTabs.last()
            showTab(previous, null)
            tabSelectionRelay.accept(previous)
        } else {
            finishRelay.accept(Unit)
        }
        return true
    }

    private fun showTab(tag: String, create: (() -> Fragment)?) {
        val fragmentManager = (activityProvider.get() as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it.id == containerId && it.tag != tag && !it.isHidden }
            .forEach { transaction.hide(it) }
        val existing = fragmentManager.findFragmentByTag(tag)
        when {
            existing != null -> transaction.show(existing)
            create != null -> transaction.add(containerId, create(), tag)
        }
        transaction.commitNowAllowingStateLoss()
    }
}
