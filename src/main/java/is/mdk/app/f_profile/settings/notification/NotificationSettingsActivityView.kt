/*
 * Shows the notification settings as a list. onCreate inflates the binding, builds the toolbar,
 * placeholder, recycler and retry button, and then subscribes to the injected state holder. Each
 * settings emission rebuilds the adapter's rows. The request load state is mapped and drawn by the
 * placeholder renderer. Every user action (retry, row click, refresh from the no-permission row)
 * is sent through handleAction as a SettingsEvent.
 */
package `is`.mdk.app.f_profile.settings.notification

import base.BaseActivity
import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import configurator.ScreenConfigurator
import app.ui.binding4.PlaceHolderListBinding
import values.AppDependencies
import eventhub.EventHub
import dispatch.ActionDispatcher as EventView
import presenter.BaseActivityPresenter as ActivityConfigurator
import app.settings.SettingsGroup as PushNotificationSettingsBundle
import app.share.ListItemsModel
import ru.surfstudio.android.easyadapter.EasyAdapter as SettingsAdapter
import javax.inject.Inject
import network.RequestResultMapper
import ui.state.SettingsEvent
import app.notifications4.NotificationNoPermissionItemController
import app.notifications4.NotificationSettingItemController
import notification.settings.NotificationSettingsState
import app.ui.placeholder.PlaceholderScreenAdapter
import resources.EditMenuIds
import resources.EditProfileIds
import resources.EditProfileStrings
import ru.surfstudio.android.core.mvp.loadstate.LoadStateInterface
import app.loadstate.LoadState
import app.toolbar.ToolbarBuilder

class NotificationSettingsActivityView : BaseActivity(), EventView<SettingsEvent> {

    @Inject override lateinit var hub: EventHub<SettingsEvent>
    @Inject lateinit var stateHolder: NotificationSettingsState

    private lateinit var binding: PlaceHolderListBinding
    private lateinit var renderer: PlaceholderScreenAdapter
    /**
     * Sends Refresh and is handed to the no-permission row controller, so a change made from that
     * row reloads the list.
     */
    private val settingChangeCallback: () -> Unit = { handleAction(SettingsEvent.Refresh) }
    private val settingsAdapter = SettingsAdapter()
    /**
     * Controller for the single row that is added only when the settings bundle is not expanded.
     */
    private val settingsItemFactory = NotificationNoPermissionItemController(settingChangeCallback)
    /**
     * Controller for each setting row. A click sends ItemClicked carrying that row's item.
     */
    private val buttonCallbackFactory = NotificationSettingItemController { handleAction(SettingsEvent.ItemClicked(it)) }

    /**
     * The order matters. The binding must exist before initViews uses it, and initViews must run
     * before observeState, because renderLoadState uses the lateinit renderer that
     * setupPlaceholder assigns. If a load state arrived first, it would throw an
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        binding = PlaceHolderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeState()
    }

    /**
     * Returns whatever createPresenter builds from the factory for this intent.
     */
    override fun getPresenter() = createPresenter()

    // Resolves the screen configurator for this activity from its launch intent.
    override fun createPresenter() =
        AppDependencies.configuratorFactory()(intent, NotificationSettingsActivityView::class) as ActivityConfigurator<*, *, *>
    override fun getScreenName() = "NotificationSettingsActivityView"
    private fun initViews() {
        setupPlaceholder()
        showHint()
        setupRecycler()
        setupButton()
    }

    private fun observeState() {
        // Every settings emission replaces the whole adapter content. Request progress is mapped
        // to a load state and drawn separately.
        observe(stateHolder.settings, ::renderSettingsList)
        observeLoadingState(RequestResultMapper.toLoadState(stateHolder.notificationsSubject), ::renderLoadState)
    }

    private fun renderSettingsList(item: PushNotificationSettingsBundle) {
        // For example, expanded = false with 3 settings gives 4 rows: the no-permission row, then
        // three setting rows. With expanded = true, only the 3 setting rows are shown.
        settingsAdapter.setItems(ListItemsModel.create().addIf(!item.expanded, settingsItemFactory).addAll(item.settings, buttonCallbackFactory))
    }

    private fun renderLoadState(loadState: LoadStateInterface) {
        // Assumes the mapper yields app.loadstate.LoadState. Any other LoadStateInterface would
        // fail the cast with a ClassCastException.
        renderer.render(loadState as LoadState)
    }

    private fun setupPlaceholder() {
        renderer = PlaceholderScreenAdapter(binding.placeHolder)
    }

    private fun showHint() {
        ToolbarBuilder.from(this).setIcon(EditProfileIds.backIcon).setBackVisible(true).setMenu(EditMenuIds.main).setTitle(getString(EditProfileStrings.notificationSettingsTitle)).build()
    }

    private fun setupRecycler() {
        // An invisible first row, so rows put in at the top do not push the shown ones out of view.
        settingsAdapter.setFirstInvisibleItemEnabled(true)
        binding.recyclerView0.layoutManager = LinearLayoutManager(this)
        binding.recyclerView0.adapter = settingsAdapter
    }

    private fun setupButton() {
        // The placeholder's button reloads the settings, with isReload set to true.
        binding.placeHolder.setButtonLambda {
            handleAction(SettingsEvent.LoadSettings(isReload = true))
        }
    }
}
