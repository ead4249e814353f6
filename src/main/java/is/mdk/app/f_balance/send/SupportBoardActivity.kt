/*
 * An Android screen where the user types a whole-number support amount and sends it to the
 * presenter. Taps on submit and the confirm dialog are turned into calls on the presenter. The
 * public show/set methods only change views or open a dialog. The binding is inflated in onCreate
 * before any listener or view method touches it. The presenter is taken from the injected
 * property, not from the one built by createPresenter.
 */
package `is`.mdk.app.f_balance.send

import screen.BaseScreenActivity as BaseActivity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import app.auth.AuthDialogView
import board.BoardPresenter
import app.binding2.InputFormBinding
import values.AppDependencies
import format.NumberFormatter
import app.keyboard.KeyboardHelper
import presenter.BaseActivityPresenter
import `is`.mdk.app.R
import app.toolbar.ToolbarBuilder

class SupportBoardActivity : BaseActivity() {

    /**
     * Not assigned in this class; any click handler or dialog button that runs before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BoardPresenter
    private lateinit var binding: InputFormBinding

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // Must come before setupListeners and every view method, since they all read binding.
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        showTitle(getString(R.string.support_board_title))
    }

    private fun setupListeners() {
        // A tap anywhere on the panel dismisses the soft keyboard.
        binding.panel.setOnClickListener {
            KeyboardHelper.hideKeyboard(this)
        }
        binding.submitButton.setOnClickListener {
            // Only a non-empty field is parsed. Text that is not a whole number within Int range
            // is not passed on.
            if (binding.inputField.text.toString().length > 0) {
                val amount = binding.inputField.text.toString().toIntOrNull()
                if (amount != null) {
                    presenter.onAmountChanged(amount)
                }
            }
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only while the field holds at least one character, so "0" or
                // "abc" still enable it; the number check happens on click.
                val text = binding.inputField.text.toString()
                binding.submitButton.isEnabled = text.length > 0
            }
        })
    }

    override fun getPresenters(): Array<BoardPresenter> = arrayOf(presenter)

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        // Builds the presenter from the launching intent and this class; the unchecked-looking
        // cast throws ClassCastException if the factory returns another type.
        return AppDependencies.presenterFactory()(intent, SupportBoardActivity::class) as BaseActivityPresenter<*, *, *>
    }

    override fun getScreenName() = "SupportBoardActivity"

    fun setUrlText(url: String) {
        // The url fills the placeholder of a formatted string resource.
        binding.subtitleText.text = getString(R.string.support_board_url, url)
    }

    private fun showTitle(title: String) {
        ToolbarBuilder.from(this)
            .title(title)
            .homeAsUp(true)
            .build()
    }

    fun showConfirmDialog(sum: Int, url: String) {
        // Hidden first so the keyboard does not cover the dialog.
        KeyboardHelper.hideKeyboard(this)
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.support_board_confirm_message, sum, url))
            .setPositiveButton(R.string.support_board_confirm) { dialog, _ ->
                presenter.submitSupport(sum)
            }
            .setNegativeButton(R.string.support_board_cancel, null)
            .create()
            .show()
    }

    fun showEmptyState() {
        binding.inputBox.showMessage(getString(R.string.support_board_empty), true)
    }

    fun showStatus(status: Int) {
        // The number is written through NumberFormatter.formatThousands, not as raw toString.
        binding.titleText.text = NumberFormatter.formatThousands(status)
    }

    fun showLoadError() {
        binding.inputBox.showMessage(getString(R.string.support_board_load_error), true)
    }

    // Passes the result on to the first AuthDialogView among the attached fragments
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a matching fragment, only the base class sees the result.
        supportFragmentManager.fragments.filterIsInstance<AuthDialogView>().firstOrNull()?.onActivityResult(requestCode, resultCode, data)
    }

}
