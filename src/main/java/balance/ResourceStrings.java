/*
 * Static int constants that each copy one string resource id from the app's R class, so balance
 * code can reach its labels through a single holder. The ids are not text yet and still need a
 * Context to be resolved. The private constructor keeps the class from being instantiated.
 */
package balance;

import is.mdk.app.R;

/**
 * Texts of the balance history's rows.
 */
public final class ResourceStrings {
    public static final int promoPaymentTitle = R.string.promo_payment_title;
    public static final int amountWithSign = R.string.amount_with_sign;
    /**
     * From here to typeBuyCashback, each constant holds the label id for one transaction type, one
     * id per type.
     */
    public static final int typeWithdrawal = R.string.type_withdrawal;
    public static final int typeDeposit = R.string.type_deposit;
    public static final int typeCouponDeposit = R.string.type_coupon_deposit;
    public static final int typeModerationIncome = R.string.type_moderation_income;
    public static final int typeCommentIncome = R.string.type_comment_income;
    public static final int typePostIncome = R.string.type_post_income;
    public static final int typePostPromoPayment = R.string.type_post_promo_payment;
    public static final int typeUserTransferIncome = R.string.type_user_transfer_income;
    public static final int typeUserTransferOutcome = R.string.type_user_transfer_outcome;
    public static final int typeBoardCreation = R.string.type_board_creation;
    public static final int typeActiveEarned = R.string.type_active_earned;
    public static final int typeRocketReceived = R.string.type_rocket_received;
    public static final int typeRocketBought = R.string.type_rocket_bought;
    public static final int typePayForAdsWatch = R.string.type_pay_for_ads_watch;
    public static final int typeDonationsToBoard = R.string.type_donations_to_board;
    public static final int typeBoardRewards = R.string.type_board_rewards;
    public static final int typeModeratorReward = R.string.type_moderator_reward;
    public static final int typeCommission = R.string.type_commission;
    public static final int typeRefundOfCommission = R.string.type_refund_of_commission;
    public static final int typeRefunds = R.string.type_refunds;
    public static final int typeBoardRefund = R.string.type_board_refund;
    public static final int typeTelbeRoShare = R.string.type_telbe_ro_share;
    public static final int typeReferralsEarned = R.string.type_referrals_earned;
    /**
     * The order of these fields carries no meaning, since each is an independent static constant,
     * so a new type's id can be added anywhere in the list.
     */
    public static final int typeUnknown = R.string.type_unknown;
    public static final int typeBuyCashback = R.string.type_buy_cashback;

    /**
     * Private and empty, so the class serves only as a namespace for the constants above.
     */
    private ResourceStrings() {
    }
}
