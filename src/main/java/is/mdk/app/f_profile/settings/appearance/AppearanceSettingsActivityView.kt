/*
 * Shows the appearance settings screen with a radio group and keeps it in step in both directions.
 * A user's radio selection is dispatched as a SelectAppearance event. Each value from the
 * appearance stream checks the matching radio button. themeState values are drawn by a
 * PlaceholderScreenAdapter around the placeholder view. In onCreate, the binding must be inflated
 * and initViews must run before the listeners are bound, since the themeState observer uses the
 * lateinit renderer.
 */
package `is`.mdk.app.f_profile.settings.appearance

import android.os.Bundle
import android.os.PersistableBundle
import appearance.AppearanceState
import appearance.event.AppearanceEvent
import base.BaseActivity
import app.ui.binding4.RadioPanelBinding
import values.AppDependencies
import dispatch.ActionDispatcher
import eventhub.EventHub
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import res.R
import com.jakewharton.rxbinding2.widget.RxRadioGroup
import app.toolbar.ToolbarBuilder

class AppearanceSettingsActivityView : BaseActivity(), ActionDispatcher<AppearanceEvent> {

    lateinit var sh: AppearanceState

    override lateinit var hub: EventHub<AppearanceEvent>

    private lateinit var renderer: PlaceholderScreenAdapter

    private lateinit var binding: RadioPanelBinding

    // The presenter for this screen is resolved through the dependency graph
    override fun getPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.activityPresenterFactory(intent, AppearanceSettingsActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        binding = RadioPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If this came after bindAppearanceListeners, a themeState emission could reach renderer
        // before it is assigned and throw UninitializedPropertyAccessException.
        initViews()
        bindAppearanceListeners()
    }

    private fun bindAppearanceListeners() {
        val checkedChanges = RxRadioGroup.checkedChanges(binding.radioGroup)
            .skipInitialValue()

        // The checked button id goes through findAppearanceByResId before it is wrapped in
        // SelectAppearance.
        subscribe(checkedChanges) { selectedItem ->
            dispatchAction(AppearanceEvent.SelectAppearance(sh.findAppearanceByResId(selectedItem)))
        }

        // The reverse mapping turns the theme mode into a radio button id through getIconResId, so
        // the group shows the current appearance.
        observe(sh.appearance) { themeMode ->
            binding.radioGroup.check(sh.getIconResId(themeMode))
        }

        observe(sh.themeState) {
            renderer.render(it)
        }
    }

    private fun initViews() {
        initPlaceHolder()
        setupToolbar()
    }

    private fun initPlaceHolder() {
        // Wraps binding.placeHolder, so binding must already be inflated when this runs.
        renderer = PlaceholderScreenAdapter(binding.placeHolder)
    }

    private fun setupToolbar() {
        ToolbarBuilder.from(this)
            .toolbarId(R.id.toolbar)
            .showHomeUp(true)
            .navigationIcon(R.drawable.ic_menu_cancel)
            .title(getString(R.string.appearance_settings_title))
            .build()
    }

    override val name: String
        get() = "AppearanceSettingsActivityView"
}
