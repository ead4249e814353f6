/*
 * Displays a deposit address from DepositAddressModel and lets the user copy it or open balance
 * info, handing both actions to the injected DepositPresenter. onCreate inflates the
 * ButtonPanelBinding, shows a sticky info alert and attaches the copy listener. render writes the
 * address into the message view each time a new model arrives.
 */
package `is`.mdk.app.f_balance.deposit

import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import alert.InfoAlert
import app.binding2.ButtonPanelBinding
import app.snackbar.SnackbarShower
import app.ui.extensions.showToast
import app.ui.placeholder.PlaceholderScreenAdapter
import screen.BaseScreenActivity2 as BaseEditActivity
import deposit.DepositAddressModel
import deposit.DepositPresenter
import values.AppDependencies
import javax.inject.Inject
import presenter.BaseActivityPresenter
import resources.ColorResources
import resources.ResourceIds
import resources.ResourceMenus
import resources.ResourceStrings

/**
 * A class represents deposit interface.
 */
class DepositActivityView : BaseEditActivity<DepositAddressModel>() {

    @Inject
    lateinit
    var presenter: DepositPresenter

    @Inject
    lateinit
    var messageController: SnackbarShower

    private lateinit
    var binding: ButtonPanelBinding

    /**
     * Lazy so that binding, which is set only in onCreate, is read on first use rather than at
     * construction.
     */
    private val placeholderModel by lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
            AppDependencies.presenterFactory()(intent, DepositActivityView::class)

    override fun getPresenters(): Array<DepositPresenter> = arrayOf(presenter)

    fun getPresenterFactory(): BaseActivityPresenter<*, *, *> = createPresenter()

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every onCreate call, so the info alert is shown again whenever the activity is
        // created.
        showInfoDialog()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ResourceMenus.depositMenu, menu)
        val itemMenu = menu.findItem(ResourceIds.infoItem)
        // Returning false leaves the click unconsumed, so normal menu handling still runs after
        // openBalanceInfo.
        itemMenu.setOnMenuItemClickListener {
            presenter.openBalanceInfo()
            false
        }
        itemMenu.expandActionView()

        return true
    }

    override fun render(screenModel: DepositAddressModel) {
        binding.message.setText(screenModel.address)
    }

    fun createPlaceholderModel(): PlaceholderScreenAdapter? = placeholderModel

    override fun getScreenName(): String = "DepositActivityView"

    /**
     * Shows the deposit message through the injected SnackbarShower, using the message color.
     */
    fun showMessage() =
            showToast(messageController, ResourceStrings.depositMessage, ColorResources.messageColor)

    /** Method creates listeners for view. */
    private fun setupListeners() {
        binding.button.setOnClickListener { presenter.copyAddress() }
    }

    /**
     * Method shows the information dialog.
     */
    private fun showInfoDialog() {
        // A sticky alert built with this activity as its context, showing the depositInfo text.
        InfoAlert.create(this).setSticky(true).setText(getString(ResourceStrings.depositInfo)).show()
    }
}
