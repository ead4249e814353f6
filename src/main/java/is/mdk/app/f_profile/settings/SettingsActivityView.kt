/*
 * Shows the settings screen as a RecyclerView list of SettingsItemInfo entries. onCreate inflates
 * the binding, builds the toolbar, sets up the recycler and then observes stateHolder.itemsState.
 * Each emission replaces the adapter's whole item list. Item clicks go through
 * SettingsItemController and are sent out with dispatchAction as ItemClickedEvent carrying the
 * item key. stateHolder must be assigned before onCreate reaches bindStateHolder, or reading it
 * throws UninitializedPropertyAccessException.
 */
package `is`.mdk.app.f_profile.settings

import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.ui.binding4.RecyclerBinding
import values.AppDependencies
import dispatch.ActionDispatcher
import ru.surfstudio.android.easyadapter.EasyAdapter
import ru.surfstudio.android.easyadapter.ItemList
import events.Event
import eventhub.EventHub
import presenter.BaseActivityPresenter
import res.R
import settings.SettingsItemController
import settings.SettingsItemInfo
import app.board.settings.BoardSettingsState
import app.toolbar.ToolbarBuilder

class SettingsActivityView : BaseActivity(), ActionDispatcher<Event> {

    override lateinit var hub: EventHub<Event>

    // The presenter for this screen is resolved through the dependency graph
    override fun getPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.activityPresenterFactory(intent, SettingsActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    lateinit var stateHolder: BoardSettingsState

    private lateinit var binding: RecyclerBinding

    private val adapter = EasyAdapter()

    /**
     * Created once with the activity, so every list rebuild shares this handler and its dispatch
     * lambda.
     */
    private val itemClickHandler = SettingsItemController(
        { key -> dispatchAction(Event.ItemClickedEvent(key)) }
    )

    private fun setupRecycler() =
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SettingsActivityView)
            // The qualified this is needed because inside with(recyclerView) a bare adapter would
            // mean the RecyclerView's own property.
            adapter = this@SettingsActivityView.adapter
            // With no item animator, replacing the whole list does not play change animations.
            itemAnimator = null
        }

    private fun bindStateHolder() {
        observe(stateHolder.itemsState) {
            this.updateRecycler(it)
        }
    }

    private fun showNotice() {
        ToolbarBuilder.from(this)
            .toolbarId(R.id.toolbar)
            .showHomeUp(true)
            .navigationIcon(R.drawable.ic_menu_cancel)
            .title(getString(R.string.settings_title))
            .build()
    }

    private fun updateRecycler(list: List<SettingsItemInfo>) {
        // A fresh ItemList is built on each update, and every item is bound to the same click
        // handler.
        val model = ItemList.create()
            .addAll(list, itemClickHandler)
        adapter.setItems(model)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        // binding has to be assigned first, because setupRecycler and setContentView read it.
        binding = RecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showNotice()
        setupRecycler()
        bindStateHolder()
    }

    override val name: String
        get() = "SettingsActivityView"
}
