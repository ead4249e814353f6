/*
 * Shows the result of a withdrawal: two amounts formatted into string resources and a shortened
 * address, all read from the fragment arguments through WithdrawCompleteRoute. Any dismissal, by
 * the close button or otherwise, finishes the host activity, which the code casts the context to.
 */
package app.withdraw2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import `is`.mdk.app.f_balance.withdraw.WithdrawActivityView
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.ResourceStrings
import dialog.BaseDialogFragment

class WithdrawCompleteDialog : BaseDialogFragment() {


    private lateinit var route: WithdrawCompleteRoute

    /**
     * Counts of characters kept from the start (9) and from the end (11); minLength is the length
     * from which shortening applies.
     */
    private val startLength = 9
    private val endLength = 11
    private val minLength: Int = 22

    /**Start substring*/
    val lastLength: Int
        get() = startLength

    /**End substring*/
    val firstLength: Int
        get() = endLength

    /**
     * Text under 22 characters is shown unchanged. Longer text becomes its first 9 characters,
     * "...", then its last 11.
     */
    private fun shorten(text: String): String {
        return if (text.length < minLength) {
            text
        } else {
            // firstLength returns endLength, so first holds the last 11 characters; lastLength
            // returns startLength, so last holds the first 9. Example: a 34-character address
            // becomes 9 + 3 + 11 = 23 characters.
            val first = text.substring(text.length - firstLength)
            val last = text.substring(0, lastLength)
            StringBuilder(last)
                .append("...")
                .append(first)
                .toString()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments must be set before the view is created; the route rebuilds the amounts and the
        // address from them.
        route = WithdrawCompleteRoute(arguments!!)

        val parentView = inflater.inflate(LayoutIds.dialogWithdrawComplete, container, false)
        val amountRub = parentView.findViewById<TextView>(ResourceIds.amountRub)
        val amountStars = parentView.findViewById<TextView>(ResourceIds.amountStars)
        val textAdress = parentView.findViewById<TextView>(ResourceIds.textAddress)
        val btnClose = parentView.findViewById<Button>(ResourceIds.btnClose)

        // Each float fills the format argument of its string resource.
        amountRub.text = resources.getString(ResourceStrings.withdrawAmountRub, route.first)
        amountStars.text = resources.getString(ResourceStrings.withdrawAmountStars, route.second)
        textAdress.text = shorten(route.address)

        btnClose.setOnClickListener { onCloseClick(it) }
        return parentView
    }

    override fun getName(): String = "WithdrawCompleteDialog"


    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The cast throws unless the dialog is hosted by WithdrawActivityView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (context as WithdrawActivityView).finish()
    }
}
