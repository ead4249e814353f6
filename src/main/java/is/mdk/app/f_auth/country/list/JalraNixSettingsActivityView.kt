/*
 * Shows a selectable country list and forwards the user's choices to an injected presenter.
 * onCreate inflates the binding first and then sets up the toolbar, the recycler and the
 * placeholder, all of which read that binding. The presenter drives the screen through render(),
 * which replaces the adapter's rows with screenModel.countriesList. Taps on a row go to
 * presenter.onCountrySelected, and the placeholder button asks the presenter to load the countries
 * again. showMessage and getPlaceHolderView let outside code show a toast through the snackbar
 * shower and reach the placeholder.
 */
package `is`.mdk.app.f_auth.country.list

import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import screen.BaseScreenActivity2 as BaseEditActivity
import presenter.BaseActivityPresenter
import app.jalranix.JalraNixSettingsPresenter
import app.jalranix.JalraNixSettingsScreenModel
import app.jalranix.CountryListAdapter
import app.ui.binding.RecyclerLayoutBinding
import decoration.ListDividerDecoration
import values.AppDependencies
import app.ui.extensions.showToast
import ru.surfstudio.android.easyadapter.EasyAdapter as ItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import localization.R
import app.snackbar.SnackbarShower
import app.ui.placeholder.PlaceholderScreenAdapter
import app.toolbar.ToolbarBuilder
import javax.inject.Inject

class JalraNixSettingsActivityView : BaseEditActivity<JalraNixSettingsScreenModel>() {

    private lateinit var binding: RecyclerLayoutBinding

    private val adapter: ItemsAdapter = ItemsAdapter()
    /**
     * One listener instance is shared by every row. Its lambda reads presenter only when a tap
     * happens, so injection must be finished before the first selection.
     */
    private val selectionListener: CountryListAdapter = CountryListAdapter {
        presenter.onCountrySelected(it)
    }

    @Inject
    lateinit var presenter: JalraNixSettingsPresenter

    @Inject
    lateinit var messageController: SnackbarShower

    override fun render(screenModel: JalraNixSettingsScreenModel) {
        // Each render builds a fresh ItemList from the model and hands it to the adapter, so an
        // empty countriesList leaves no rows.
        adapter.setItems(ListItemsModel.create().addAll(screenModel.countriesList, selectionListener))
    }

    fun showMessage() {
        showToast(messageController, R.string.country_selection_message)
    }

    override fun getPresenters() = arrayOf(presenter)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // binding must be set before the setup calls below and before placeHolderLazy is first
        // read, because all of them use it.
        binding = RecyclerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupRecyclerView()
        setupPlaceholder()
    }

    /**
     * The presenter comes from the shared factory, keyed by the launch intent and this class.
     */
    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()
            .invoke(intent, JalraNixSettingsActivityView::class)
    }

    private val placeHolderLazy by lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    fun getPlaceHolderView(): PlaceholderScreenAdapter {
        return placeHolderLazy
    }

    private fun setupToolbar() {
        ToolbarBuilder.create(this)
            .setDisplayHomeAsUpEnabled(true)
            .setTitle(getString(R.string.country_selection_title))
            .apply()
    }

    private fun setupPlaceholder() {
        binding.placeHolder.setButtonLambda { presenter.loadCountries() }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // getDimensionPixelOffset rounds the dimension down to whole pixels, and that value
        // becomes the divider's start margin.
        val dividerOffset = resources.getDimensionPixelOffset(R.dimen.country_divider_offset)
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                this,
                dividerDrawableRes = R.drawable.country_divider,
                marginStart = dividerOffset,
                dividerHeight = 1,
                viewHolderClass = CountryListAdapter.CountryViewHolder::class.java,
            )
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * The reported screen name is a fixed string that differs from the class name.
     */
    override fun getScreenName(): String = "CountrySelectionActivityView"
}
