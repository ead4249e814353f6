/*
 * Lets the user pick the auto-playback type from a radio group and keeps that group in sync with
 * the stored setting. A change to the radio selection is turned into a playback type by sh.typeFor
 * and passed to renderState as AutoPlaybackChanged. Each value from sh.playbackType is turned back
 * into a radio id by sh.valueFor and checked. Each network state goes to the placeholder adapter.
 * In onCreate, the binding is inflated first, then the views are set up, and only then are
 * subscriptions made.
 */
package `is`.mdk.app.f_profile.settings.video_player

import android.os.Bundle
import android.os.PersistableBundle
import baseview.BaseActivity
import com.jakewharton.rxbinding2.widget.checkedChanges
import values.AppDependencies
import eventhub.EventHub as Hub
import javax.inject.Inject
import mvi.StateRenderer
import app.ui.placeholder.PlaceholderScreenAdapter
import playerevent.PlayerEvent as VideoPlayerSettingsState
import app.ui.binding4.RadioSettingsBinding
import app.resources2.EditMenuIds
import app.resources2.EditProfileIds
import app.resources2.EditProfileStrings
import app.toolbar.ToolbarBuilder
import app.player2.AutoPlaybackSettings

class VideoPlayerSettingsActivityView :
    BaseActivity(),
    StateRenderer<VideoPlayerSettingsState> {

    @Inject
    lateinit var sh: AutoPlaybackSettings

    @Inject
    override lateinit var hub: Hub<VideoPlayerSettingsState>

    private lateinit var binding: RadioSettingsBinding
    private lateinit var renderer: PlaceholderScreenAdapter

    private fun observeSettings() {

        // skipInitialValue drops the selection the group emits on subscription, so only later
        // checks produce an AutoPlaybackChanged.
        binding.radioGroup.checkedChanges().skipInitialValue().listen {
            renderState(VideoPlayerSettingsState.AutoPlaybackChanged(sh.typeFor(it)))
        }

        sh.playbackType.observe {
            binding.radioGroup.check(sh.valueFor(it))
        }

        // This uses renderer, which initPlaceHolderView must already have assigned.
        sh.networkState.observe { renderer.render(it) }
    }

    private fun initPlaceHolderView() {
        renderer =
            PlaceholderScreenAdapter(binding.placeHolder)
    }

    private fun showInfoDialog() {
        // Sets up the screen toolbar with up navigation, a tinted navigation icon and the video
        // player settings title.
        ToolbarBuilder.create(this)
            .setToolbarId(EditProfileIds.toolbar)
            .setDisplayHomeAsUpEnabled(true)
            .setNavigationIconTint(EditMenuIds.navigationIconTint)
            .setTitle(getString(EditProfileStrings.videoPlayerSettingsTitle))
            .apply()
    }

    private fun initViews() {
        initPlaceHolderView()
        showInfoDialog()
    }

    //region =================== Lifecycle ===================

    override fun createPresenter() =
        AppDependencies.configuratorFactory()(intent, VideoPlayerSettingsActivityView::class)

    override fun getTag() = "VideoPlayerSettingsActivityView"

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // The binding must be set before initViews and observeSettings, because both read it.
        // Accessing a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException.
        binding = RadioSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // This runs after initViews because the network-state observer needs renderer to exist.
        observeSettings()
    }
    //endregion

}
