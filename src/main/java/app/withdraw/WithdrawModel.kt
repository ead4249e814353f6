package app.withdraw

import app.transaction.WalletState
import screen.BaseScreenModel as BaseModel
import strings.DefaultStrings

/**
 * Holds the withdraw form state that the presenter mutates and renders: the loaded wallet, the
 * parsed amount, the address text and the validation flags.
 */
class WithdrawModel : BaseModel() {
    var balance: WalletState? = null
    var amount: Float = 0f
    var address: String = DefaultStrings.empty()
    var isAmountInvalid = false
    var isConfirmVisible = false

    fun isAddressEmpty() = address == DefaultStrings.empty()

    fun isAmountEmpty() = amount == 0f
}
