package screen

import activity.ActivityView
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import presenter.BaseActivityPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import java.util.UUID

/**
 * Base of the activity screens. On creation it runs the screen's configurator, which builds the
 * screen component and injects the presenters, then binds the presenters to this view and drives
 * their lifecycle. The persistent scope, with the component and the presenters, outlives
 * recreation of the activity and ends when the activity finishes.
 */
abstract class BaseScreenActivity : AppCompatActivity(), ActivityView {

    lateinit var persistentScope: component.Companion
        private set

    private lateinit var scopeKey: String

    /**
     * Configurator of this screen; called once per persistent scope.
     */
    abstract fun createPresenter(): BaseActivityPresenter<*, *, *>

    /**
     * Presenters to bind to this view; valid only after injection.
     */
    abstract fun getPresenters(): Array<out CorePresenter<*>>

    abstract fun getScreenName(): String

    /**
     * Called after the screen component has injected this view.
     *
     * @param viewRecreated true when the screen already existed and only its activity is new
     */
    open fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val savedKey = savedInstanceState?.getString(EXTRA_SCOPE_KEY)
        val savedScope = savedKey?.let { scopes[it] }
        val viewRecreated = savedScope != null
        scopeKey = if (viewRecreated) savedKey!! else UUID.randomUUID().toString()
        persistentScope = savedScope ?: component.Companion(getScreenName(), createPresenter()).also {
            scopes[scopeKey] = it
        }
        persistentScope.setHost(this)
        val configurator = persistentScope.configurator as BaseActivityPresenter<*, *, *>
        configurator.setComponent(persistentScope)
        configurator.run()

        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, null, viewRecreated)

        presenters().forEach { it.dispatchViewReady(this, viewRecreated) }
    }

    override fun onStart() {
        super.onStart()
        presenters().forEach { it.dispatchStart() }
    }

    override fun onResume() {
        super.onResume()
        presenters().forEach { it.dispatchResume() }
    }

    override fun onPause() {
        presenters().forEach { it.dispatchPause() }
        super.onPause()
    }

    override fun onStop() {
        presenters().forEach { it.dispatchStop() }
        super.onStop()
    }

    /**
     * Hands the activity results to the screen's delegates (social sign-in helpers and others).
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        persistentScope.screenEventDelegateManager.sendActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hands the answers to permission requests to the screen's delegates (the permission manager).
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        persistentScope.screenEventDelegateManager.sendRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        persistentScope.screenEventDelegateManager.sendNewIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!persistentScope.screenEventDelegateManager.sendBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_SCOPE_KEY, scopeKey)
    }

    override fun onDestroy() {
        presenters().forEach { it.dispatchViewDetach() }
        if (isFinishing) {
            presenters().forEach { it.dispatchDestroy() }
            scopes.remove(scopeKey)
        }
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun presenters(): List<CorePresenter<BaseScreenActivity>> =
        getPresenters().map { it as CorePresenter<BaseScreenActivity> }

    private companion object {
        const val EXTRA_SCOPE_KEY = "EXTRA_PERSISTENT_SCOPE_KEY"

        /**
         * Persistent scopes of the live screens, by the key each activity saves in its state.
         */
        val scopes = HashMap<String, component.Companion>()
    }
}
