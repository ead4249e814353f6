/*
 * Hosts a screen whose layout is a bare fragment container: onCreate inflates it, sets it as the
 * content and applies window insets through InsetsHelper. Its presenter is built by the app-wide
 * factory from the launching intent and this class. getPresenters returns the lateinit presenter
 * field, which must be assigned before that call.
 */
package `is`.mdk.app.f_main.boards_topic

import android.os.Bundle
import android.os.PersistableBundle
import evberen.EvbeRenPresenter
import base.Presenter
import app.binding5.FragmentContainerBinding
import values.AppDependencies
import app.view.InsetsHelper
import main.LayoutIds
import mvp.MvpView
import presenter.BaseActivityPresenter
import screen.BaseScreenActivity

class EvbeRenActivityView(
) : BaseScreenActivity(),
    MvpView {

    lateinit var presenter: EvbeRenPresenter
    private lateinit var binding: FragmentContainerBinding

    /**
     * Each call creates a new presenter through the factory rather than returning the field.
     */
    fun getViewPresenter(): Presenter<*, *> {
        return this.createPresenter()
    }

    val layoutId: Int
        get() = LayoutIds.activityEvbeRen

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InsetsHelper.applyInsets(this)
    }

    override fun getPresenters(): Array<EvbeRenPresenter> = arrayOf(presenter)

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory().invoke(intent, EvbeRenActivityView::class)
    }

    override fun getScreenName(): String = "EvbeRenActivityView"
}
