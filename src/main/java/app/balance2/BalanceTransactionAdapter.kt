/*
 * Renders one balance transaction as a list row and routes taps on it. bind fills the subtitle
 * with the signed, formatted amount coloured by sign and picks the title string from the
 * transaction type. For promo post payments it either loads a preview image or highlights the
 * preview text in the title. A click listener set in each bind hands the type, this adapter and
 * the transaction to dispatchTypeClick, which calls one of the two constructor callbacks or
 * nothing.
 */
package app.balance2

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding2.IconTextBinding
import app.transaction.Transaction
import app.transaction.TransactionType
import app.view.getColor
import app.viewext.setGoneIf
import balance.ColorResources
import balance.ResourceStrings
import format.NumberFormatter
import request.ImageLoader
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

/**
 * financeOperationPressed receives a transaction id for withdrawals and deposits;
 * postPaymentPressed receives the post id of a promo payment.
 */
class BalanceTransactionAdapter(
    private val financeOperationPressed: (txId: Long) -> Unit,
    private val postPaymentPressed: (transactionId: Long) -> Unit
) : BindingDelegate<Transaction, BalanceTransactionAdapter.BalanceTransactionViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): BalanceTransactionViewHolder {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BalanceTransactionViewHolder(binding)
    }

    /**
     * Appending the hash code means that a transaction whose id stays the same but whose content
     * changes yields a different id string.
     */
    override fun getItemId(data: Transaction): String {
        return data.id.toString() + data.hashCode() + "BalanceTransactionController"
    }

    inner class BalanceTransactionViewHolder(private val binding: IconTextBinding) :
        ItemController<Transaction>(binding.root) {

        /**
         * Only three types react to a tap: withdrawal and deposit pass transaction.id, a promo
         * payment passes transaction.postId, and every other type is ignored.
         */
        private fun dispatchTypeClick(
            type: TransactionType,
            adapter: BalanceTransactionAdapter,
            transaction: Transaction,
            view: View
        ) {
            when (type) {
                TransactionType.WITHDRAWAL,
                TransactionType.DEPOSIT -> adapter.financeOperationPressed(transaction.id)

                TransactionType.POST_PROMO_PAYMENT -> adapter.postPaymentPressed(transaction.postId)
                else -> Unit
            }
        }

        /**
         * Called only for promo payments without a preview URL, where the preview text is shown
         * inside the title instead of an image. If indexOf finds no match, start is -1 and the
         * title is shown uncoloured.
         */
        private fun applyPromoHighlight(transaction: Transaction, resources: Resources) {
            val highColor = ContextCompat.getColor(itemView.context, ColorResources.highlight)

            val str = SpannableString(resources.getString(ResourceStrings.promoPaymentTitle, transaction.previewText))
            val start = str.indexOf(transaction.previewText)
            // The span covers the preview text inside the formatted title, so it takes the
            // highlight colour.
            if (start >= 0) str.setSpan(
                ForegroundColorSpan(highColor),
                start,
                start + transaction.previewText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // The title is formatted first and coloured afterwards, so the span is kept.
            binding.titleText.text = str
        }

        override fun bind(transaction: Transaction) {
            val itemView = this.itemView
            val resources = itemView.resources

            val type = transaction.type
            // The sign and the formatted value are passed as separate arguments to the
            // amountWithSign format string.
            binding.subtitleText.text = resources.getString(
                ResourceStrings.amountWithSign,
                transaction.sign,
                NumberFormatter.formatDecimal(transaction.value)
            )

            // Only the exact sign string "+" picks the positive colour; any other value picks the
            // negative one.
            if (transaction.sign == "+")
                binding.subtitleText.setTextColor(getColor(ColorResources.positiveAmount))
            else
                binding.subtitleText.setTextColor(getColor(ColorResources.negativeAmount))

            // The when is used as an expression with no else branch, so it must cover every
            // TransactionType entry; adding an entry to the enum stops compilation here until a
            // title string is mapped for it.
            binding.titleText.text = resources.getString(
                when (type) {
                    TransactionType.WITHDRAWAL -> ResourceStrings.typeWithdrawal
                    TransactionType.DEPOSIT -> ResourceStrings.typeDeposit
                    TransactionType.COUPON_DEPOSIT -> ResourceStrings.typeCouponDeposit
                    TransactionType.MODERATION_INCOME -> ResourceStrings.typeModerationIncome
                    TransactionType.COMMENT_INCOME -> ResourceStrings.typeCommentIncome
                    TransactionType.POST_INCOME -> ResourceStrings.typePostIncome
                    TransactionType.POST_PROMO_PAYMENT -> ResourceStrings.typePostPromoPayment
                    TransactionType.USER_TRANSFER_INCOME -> ResourceStrings.typeUserTransferIncome
                    TransactionType.USER_TRANSFER_OUTCOME -> ResourceStrings.typeUserTransferOutcome
                    TransactionType.BOARD_CREATION -> ResourceStrings.typeBoardCreation
                    TransactionType.ACTIVE_EARNED -> ResourceStrings.typeActiveEarned
                    TransactionType.ROCKET_RECEIVED -> ResourceStrings.typeRocketReceived
                    TransactionType.ROCKET_BOUGHT -> ResourceStrings.typeRocketBought
                    TransactionType.PAY_FOR_ADS_WATCH -> ResourceStrings.typePayForAdsWatch
                    TransactionType.DONATIONS_TO_BOARD -> ResourceStrings.typeDonationsToBoard
                    TransactionType.BORD_REWARDS -> ResourceStrings.typeBoardRewards
                    TransactionType.MODERATOR_REWARD -> ResourceStrings.typeModeratorReward
                    TransactionType.COMMISSION -> ResourceStrings.typeCommission
                    TransactionType.REFUND_OF_COMMISSION -> ResourceStrings.typeRefundOfCommission
                    TransactionType.REFUNDS -> ResourceStrings.typeRefunds
                    TransactionType.BOARD_REFUND -> ResourceStrings.typeBoardRefund
                    TransactionType.BOARD_COINS_SHARE -> ResourceStrings.typeTelbeRoShare
                    TransactionType.REFERRALS_EARNEAD -> ResourceStrings.typeReferralsEarned
                    TransactionType.UNKNOWN -> ResourceStrings.typeUnknown
                    TransactionType.BUY_CASHBACK -> ResourceStrings.typeBuyCashback
                }
            )

            // The icon stays visible only for a promo payment with a non-empty preview URL; a
            // withdrawal with a URL, or a promo payment without one, hides it.
            binding.iconImage.setGoneIf(transaction.previewUrl.isEmpty() || type != TransactionType.POST_PROMO_PAYMENT)


            // The two promo branches exclude each other: with a URL the title keeps the plain type
            // string and the image loads, and without one the title is replaced by the highlighted
            // preview text.
            if (type == TransactionType.POST_PROMO_PAYMENT) {
                if (transaction.previewUrl.isEmpty()) {
                    applyPromoHighlight(transaction, resources)
                } else {
                    ImageLoader.with(itemView.context)
                        .roundedCorners(true, 4)
                        .url(transaction.previewUrl)
                        .into(binding.iconImage, onSuccess = { image, _ -> binding.iconImage.setImageDrawable(image) })
                }
            }

            // The row is enabled so the click listener set below can run.
            itemView.isEnabled = true
            // The outer adapter reference is passed along so dispatchTypeClick can reach its
            // private callbacks.
            val adapter = this@BalanceTransactionAdapter

            // setOnClickListener replaces any earlier listener, so a recycled row always
            // dispatches for the transaction bound last.
            itemView.setOnClickListener { view ->
                dispatchTypeClick(type, adapter, transaction, view)
            }
        }
    }
}
