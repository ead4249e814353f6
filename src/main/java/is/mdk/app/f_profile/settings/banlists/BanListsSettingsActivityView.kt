/*
 * Shows a screen with three tappable frames, each opening a different navigation route. It has no
 * presenters of its own and gets its screen presenter from the shared factory. onCreate runs the
 * base setup first, then inflates and shows the layout, then builds the toolbar and wires the
 * clicks. The click handlers go through the injected navigator.
 */
package `is`.mdk.app.f_profile.settings.banlists

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import navigation.ActivityNavigator
import app.toolbar.ToolbarBuilder
import javax.inject.Inject
import app.ui.binding4.FrameColumnBinding
import js.EditMenuIds
import js.EditProfileIds
import js.EditProfileStrings
import app.nav.HomeScreen
import app.nav.NoArgsActivityRoute
import app.nav.SimpleActivityRoute
import mvp.MvpView as ScreenView
import screen.BaseScreenActivity as BaseActivity
import values.AppDependencies
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import presenter.BaseActivityPresenter

class BanListsSettingsActivityView : BaseActivity() {

    /**
     * Assigned in onCreate. Any read before that, such as from setupListeners, throws because the
     * property is lateinit.
     */
    private lateinit var binding : FrameColumnBinding

    /**
     * Only the three click handlers read this field, so it must be injected before the user can
     * tap a frame.
     */
    @Inject
    lateinit var activityNavigator : ActivityNavigator

    override fun createPresenter() : BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, BanListsSettingsActivityView::class)

    override fun getScreenName() : String = "BanListsSettingsActivityView"

    /**
     * The empty array means no presenters are supplied through this list. createPresenter still
     * builds the screen presenter from the factory.
     */
    override fun getPresenters() : Array<CorePresenter<ScreenView>> = emptyArray()

    override fun onCreate(
        savedInstanceState : Bundle?,
        persistentState : PersistableBundle?,
        viewRecreated : Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)

        // Inflating happens after super.onCreate, and binding must be assigned before
        // setupListeners reads its frames.
        binding = FrameColumnBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbar()
        setupListeners()
    }

    private fun setupToolbar() {
        ToolbarBuilder
            .with(this)
            .toolbarId(EditProfileIds.toolbar)
            .backButtonEnabled(true)
            .menu(EditMenuIds.editprofilemenu)
            .title(getString(EditProfileStrings.title_banlists_setting))
            .build()
    }

    private fun setupListeners()
    {
        // The mapping does not follow screen position: the center frame opens the first list, the
        // left frame the second and the right frame the third.
        binding.centerFrame.setOnClickListener(::openFirstList)
        binding.leftFrame.setOnClickListener(::openSecondList)
        binding.rightFrame.setOnClickListener(::openThirdList)
    }

    /**
     * The View argument is unused. It is there so the function reference fits the click listener
     * signature.
     */
    private fun openFirstList(view: View)
    {
        activityNavigator.navigate(HomeScreen())
    }

    private fun openSecondList(view: View)
    {
        activityNavigator.navigate(NoArgsActivityRoute())
    }

    private fun openThirdList(view: View)
    {
        activityNavigator.navigate(SimpleActivityRoute())
    }
}
