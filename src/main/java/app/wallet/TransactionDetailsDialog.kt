/*
 * Bottom sheet showing one transaction's details: the presenter sends it screen models, which it
 * renders as a load state plus labels for amounts, address and date. The view binding lives only
 * between onCreateView and onDestroyView, and the placeholder's button asks the presenter to load
 * again.
 */
package app.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding2.SummaryBinding
import values.AppDependencies
import app.loadstate.LoadState
import app.resources.ResourceStrings
import app.time.TimeFormatter
import app.transaction.TransactionType
import format.NumberFormatter.formatDecimal
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import java.text.DateFormat
import presenter.BaseFragmentPresenter

class TransactionDetailsDialog: BaseBottomSheetDialogFragment() {

    /**
     * Must be assigned before getPresenters or a retry tap, or access throws.
     */
    lateinit var presenter: BalancePresenter

    private var binding: SummaryBinding? = null
    /**
     * Throws when called outside the view lifetime, where binding is null.
     */
    private fun requireBinding(): SummaryBinding =  binding!!

    private fun showLoadState(loadState: LoadState) {
        requireBinding().placeHolder.showLoadState(loadState)
    }

    fun showScreenModel(screenModel: TransactionDetailsModel) {
        screenModel.loadState.let(::showLoadState)
        // Labels are written only when details exist; deposits relabel two fields, and amounts
        // show five decimal places via formatDecimal.
        screenModel.details?.run {
            if (type == TransactionType.DEPOSIT) {
                requireBinding().labelOne.text = resources.getString(ResourceStrings.depositLabelOne)
                requireBinding().labelFive.text = resources.getString(ResourceStrings.depositLabelFive)
            }
            requireBinding().labelSix.text = resources.getString(ResourceStrings.amountFormat, formatDecimal(value, 5))
            requireBinding().labelThree.text = resources.getString(ResourceStrings.amountFormat, formatDecimal(commission, 5))
            requireBinding().labelTwo.text = address
            // The date string is parsed first, then formatted in the device's default date-time
            // style.
            requireBinding().labelFour.text = DateFormat.getDateTimeInstance().format(TimeFormatter.parseDate(date))
        }
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> =
            AppDependencies.presenterFactory()(arguments ?: bundleOf(), TransactionDetailsDialog::class) as BaseFragmentPresenter<*, *>

    override fun getPresenters(): Array<BalancePresenter> = arrayOf(presenter)
    override fun getScreenName(): String = "TransactionDetailsDialogView"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SummaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().placeHolder.setButtonLambda {
            presenter.loadBalance()
        }
    }
}
