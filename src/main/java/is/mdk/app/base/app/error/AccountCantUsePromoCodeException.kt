/*
 * HTTP error raised when a promo code cannot be applied to the account.
 */
package `is`.mdk.app.base.app.error

class AccountCantUsePromoCodeException(
        cause: retrofit2.HttpException,
        statusCode: Int,
        url: String
) : HttpProtocolException(cause, "Невозможно применить промо код", statusCode, url)
