package app.resources

import `is`.mdk.app.R

/**
 * Strings of the transaction details.
 */
object ResourceStrings {
    val depositLabelOne = R.string.transaction_deposit_label_one
    val depositLabelFive = R.string.transaction_deposit_label_five
    val amountFormat = R.string.transaction_amount_format
}
