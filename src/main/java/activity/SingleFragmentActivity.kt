package activity

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import app.core2.AppComponent
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import presenter.BaseActivityPresenter
import presenter.ViewPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseScreenActivity

/**
 * An activity whose only content is a fragment of [fragmentClass], created with the activity's
 * extras as its arguments. The activity's own screen has no presenter; its component is the one
 * the fragment's screen is built on.
 */
abstract class SingleFragmentActivity : BaseScreenActivity() {

    abstract val fragmentClass: Class<out Fragment>

    override fun createPresenter(): BaseActivityPresenter<*, *, *> = object : ActivityRouteBase(intent) {
        override fun createPresenter(view: AppComponent, model: ScreenModule, intent: Intent): ViewPresenter<*> =
            ViewPresenter<ActivityView> { }
    }

    override fun getPresenters(): Array<out CorePresenter<*>> = emptyArray()

    override fun getScreenName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragmentClass, intent.extras).commit()
        }
    }
}
