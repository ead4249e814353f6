/*
 * An Android withdrawal form with an amount field and an address field. Both fields stream their
 * text to the presenter through RxTextView. The presenter drives the screen through render with a
 * WithdrawModel. render copies wallet data into the form and shows one-time field errors. It also
 * shows the balance and the limit and fee hints. The presenter must be injected before onCreate
 * reaches bindTextChanges, and the binding must be inflated before the lazy placeholder or any
 * listener is used.
 */
package `is`.mdk.app.f_balance.withdraw

import screen.BaseScreenActivity2 as BaseEditActivity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuInflater
import app.binding2.TextFieldFormBinding
import values.AppDependencies
import app.ui.extensions.showToast
import com.jakewharton.rxbinding2.widget.RxTextView
import media.normalizeDecimal
import presenter.BaseActivityPresenter
import app.ui.placeholder.PlaceholderScreenAdapter
import resources.R
import app.snackbar.SnackbarShower
import strings.DefaultStrings
import app.toolbar.ToolbarBuilder
import app.loadstate.LoadState
import app.transaction.WalletState
import view.addTextChangedCallback
import viewext.moveCursorToEnd
import viewext.setBlockedCharacters
import app.withdraw.WithdrawModel
import app.withdraw.WithdrawPresenter

class WithdrawActivityView : BaseEditActivity<WithdrawModel>() {

    lateinit var presenter: WithdrawPresenter
    lateinit var messageController: SnackbarShower

    private lateinit var binding: TextFieldFormBinding
    /**
     * Lazy so the adapter is built only after onCreate has inflated binding; touching it earlier
     * throws.
     */
    private val placeHolder by lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    fun getPlaceholderAdapter() = placeHolder

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = TextFieldFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMenu()
        setupListeners()
    }

    private fun setupListeners() {
        setupAddressField()
        bindTextChanges()
        binding.submitButton.setOnClickListener {
            presenter.onWithdrawClick()
        }
    }

    private fun setupAddressField() {
        // Letters and digits are matched by AlphanumericCharFilter, which is handed to
        // setBlockedCharacters.
        binding.withdrawAddressEt.setBlockedCharacters(AlphanumericCharFilter)
        binding.withdrawValueEt.addTextChangedCallback {
            // The amount text is normalized and written back; the cursor is moved to the end
            // because setText would otherwise leave it elsewhere.
            binding.withdrawValueEt.setText(it.normalizeDecimal())
            binding.withdrawValueEt.moveCursorToEnd()
        }
    }

    private fun bindTextChanges() {
        // textChanges emits the field's current text on subscription and then every edit, so the
        // presenter sees both fields' starting values.
        presenter.bindAmount(RxTextView.textChanges(binding.withdrawValueEt))
        presenter.bindAddress(RxTextView.textChanges(binding.withdrawAddressEt))
    }

    private fun setupMenu() {
        ToolbarBuilder.from(this).toolbarId(R.id.toolbar)
                .navigationIcon(R.drawable.ic_navigation)
                .homeAsUp(true)
                .navigationTint(R.color.navigation_tint)
                .onMenuClick {
                    presenter.openBalanceInfo()
                }.title(getString(R.string.withdraw_title)).build()
    }

    override fun render(screenModel: WithdrawModel) {
        // With a null balance, render updates neither the form nor the footer and only handles the
        // flags.
        screenModel.balance?.let {
            updateFormFields(it)
        }
        applyFlags(screenModel)
        updateBalanceText(screenModel)
    }

    // Shows the field errors once, then clears the flag
    private fun applyFlags(model: WithdrawModel) {
        if (model.isConfirmVisible) {
            showToast(messageController, R.string.withdraw_fields_required, R.color.message_error)

            // An empty amount marks secondInputBox, an empty address marks firstInputBox, each
            // with DefaultStrings.value() as text and the error flag set.
            if (model.isAmountEmpty()) {
                binding.secondInputBox.showMessage(DefaultStrings.value(), true)
            }
            if (model.isAddressEmpty()) {
                binding.firstInputBox.showMessage(DefaultStrings.value(), true)
            }
            model.isConfirmVisible = false
        }
    }

    private fun updateBalanceText(model: WithdrawModel) {
        model.balance?.let {
            // Adds the entered amount back onto the balance, e.g. balance 90 and amount 10 show
            // 100.
            val fullBalance = it.balance + model.amount
            binding.footerText.text = resources.getString(R.string.token_amount, fullBalance)

            if (model.isAmountInvalid) {
                // When the amount is invalid, the limit and fee are shown as an error under the
                // amount field.
                val withdrawInfo = getString(R.string.token_limits, it.limit, it.fee)
                binding.secondInputBox.showMessage(withdrawInfo, true)
            }
        }
    }

    private fun updateFormFields(wallet: WalletState) {
        // A stored address is copied into the field, and the shared wallet object's lastAddress is
        // overwritten, so a later render does not replace what the user typed.
        if (wallet.lastAddress.isNotEmpty()) {
            binding.withdrawAddressEt.setText(wallet.lastAddress)
            binding.withdrawAddressEt.moveCursorToEnd()
            wallet.lastAddress = DefaultStrings.value()
        }
        // The helper text shows the wallet total, while statusText shows the balance.
        binding.secondInputBox.setHelperText(getString(R.string.withdraw_available, wallet.total))
        binding.statusText.text = getString(R.string.token_amount, wallet.balance)
    }

    // Matches ASCII letters and digits
    private object AlphanumericCharFilter : (Char) -> Boolean {

        /**
         * Letters are limited to the ASCII ranges, but isDigit follows Unicode and also matches
         * non-ASCII digits.
         */
        private fun Char.isAlphanumeric() = this in 'a'..'z' || this in 'A'..'Z' || isDigit()

        override fun invoke(char: Char) = char.isAlphanumeric()
    }

    override fun getScreenName() = "WithDrawActivityView"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.withdraw_menu, menu)
        val balanceItem = menu.findItem(R.id.withdraw_balance)
        // Opens the balance item's action view as soon as the menu is created.
        balanceItem.expandActionView()
        return true
    }

    /** Shows [loadState] on the form's placeholder. */
    fun showLoadState(loadState: LoadState) = placeHolder.render(loadState)

    override fun getPresenters(): Array<WithdrawPresenter> = arrayOf(presenter)

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        // Same factory pattern as the presenter lookup for other screens; the cast throws if the
        // type differs.
        return AppDependencies.presenterFactory()(intent, WithdrawActivityView::class) as BaseActivityPresenter<*, *, *>
    }

}
