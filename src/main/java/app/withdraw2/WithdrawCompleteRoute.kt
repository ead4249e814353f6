/*
 * Packs two amounts and an address into fragment arguments for WithdrawCompleteDialog and unpacks
 * them there. Both directions use the same three keys, so changing a key in one direction alone
 * breaks the round trip.
 */
package app.withdraw2

import android.os.Bundle
import component.ScreenComponent as FragmentArgs

class WithdrawCompleteRoute(
    val first: Float,
    val second: Float,
    val address: String
) : FragmentArgs() {

    /**
     * Missing keys read as 0 for the amounts and as an empty string for the address.
     */
    constructor(args: Bundle) : this(
        first = args.getFloat("EXTRA_FIRST"),
        second = args.getFloat("EXTRA_SECOND"),
        address = args.getString("EXTRA_THIRD") ?: ""
    )

    override fun prepareBundle(): Bundle = Bundle().apply {
        putFloat("EXTRA_FIRST", first)
        putFloat("EXTRA_SECOND", second)
        putString("EXTRA_THIRD", address)
    }

    override fun getFragmentClass() = WithdrawCompleteDialog::class.java
}
