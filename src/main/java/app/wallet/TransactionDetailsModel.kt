/*
 * Screen state for the details dialog; details stay null until a load succeeds.
 */
package app.wallet

import screen.BaseScreenModel as BaseModel
import app.transaction.TransactionDetails

class TransactionDetailsModel(val transactionId: Long) : BaseModel() {
    var details: TransactionDetails? = null
}
