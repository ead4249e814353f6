/*
 * Carries the transaction id to the details dialog through a Bundle under one key; a missing key
 * reads back as 0.
 */
package app.wallet

import android.os.Bundle
import app.navigation.FragmentArgs

class TransactionDetailsRoute(val transactionId: Long) : FragmentArgs() {

    constructor(args: Bundle) : this(args.getLong("EXTRA_FIRST"))

    override fun toBundle(): Bundle = Bundle().apply {
        putLong("EXTRA_FIRST", transactionId)
    }

    override fun getViewClass(): Class<TransactionDetailsDialog> = TransactionDetailsDialog::class.java
}
