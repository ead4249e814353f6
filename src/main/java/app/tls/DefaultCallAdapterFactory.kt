/*
 * Turns Retrofit failures into the app's exceptions. onHttpException checks the status code first
 * and only then the error code read from the body. onOtherError handles failures that have no HTTP
 * response. The body is read only in parseError, after the 304 and 401 checks, and the single Gson
 * instance is the only state.
 */
package app.tls

import app.calladapter.CallAdapterFactory
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import error.ErrorCode
import error.ServerErrorResponse
import `is`.mdk.app.base.app.error.AccountCantUsePromoCodeException
import `is`.mdk.app.base.app.error.AccountNotFoundException
import `is`.mdk.app.base.app.error.AddedToBlacklistException
import `is`.mdk.app.base.app.error.BadFileFormatException
import `is`.mdk.app.base.app.error.BadJsonPayloadException
import `is`.mdk.app.base.app.error.BadSocialTokenException
import `is`.mdk.app.base.app.error.CantEditPostDueTimeException
import `is`.mdk.app.base.app.error.CantVotePostDueTimeException
import `is`.mdk.app.base.app.error.CategoryBlockedException
import `is`.mdk.app.base.app.error.CommissionChangedException
import `is`.mdk.app.base.app.error.CreatePostLimitExceedException
import `is`.mdk.app.base.app.error.DorviVanException
import `is`.mdk.app.base.app.error.InvalidCountryException
import `is`.mdk.app.base.app.error.MediaNotRecognizedException
import `is`.mdk.app.base.app.error.NicknameInvalidException
import `is`.mdk.app.base.app.error.NicknameOccupiedException
import `is`.mdk.app.base.app.error.NoMoneyNoHoneyException
import `is`.mdk.app.base.app.error.NonAuthorizedException
import `is`.mdk.app.base.app.error.NotEnoughFameException
import `is`.mdk.app.base.app.error.OtherHttpException
import `is`.mdk.app.base.app.error.SocialNetworkEmptyException
import `is`.mdk.app.base.app.error.SocialNetworkUsedException
import `is`.mdk.app.base.app.error.SubscriptionLimitException
import `is`.mdk.app.base.app.error.UserAccountBlockedException
import `is`.mdk.app.base.app.error.UserActionBlockedException
import `is`.mdk.app.base.app.error.UserBlockedException
import retrofit2.HttpException
import ru.surfstudio.android.network.error.ConversionException
import ru.surfstudio.android.network.error.NoInternetException
import ru.surfstudio.android.network.error.NotModifiedException
import java.io.IOException

/**
 * The app's call adapter. A 304 (the ETag matched) becomes a NotModifiedException; any other HTTP
 * error becomes the app exception named by the server's error code (body
 * `{"code":int,"data":string,"value":long?}`, see [ServerErrorResponse]); a broken JSON body
 * becomes a ConversionException and any other I/O failure a NoInternetException.
 */
class DefaultCallAdapterFactory : CallAdapterFactory() {

    /**
     * This one instance is reused for each error body, since Gson keeps no per-call state.
     */
    private val gson = Gson()

    override fun onHttpException(e: HttpException): Throwable {
        val statusCode = e.code()
        // The url comes from the raw response's request; if any step is null it becomes an empty
        // string, not null.
        val url = e.response()?.raw()?.request?.url?.toString().orEmpty()
        // This is checked before anything else, so a 304 never reads the body, and its exception
        // carries no status code or url.
        if (statusCode == HTTP_NOT_MODIFIED) {
            return NotModifiedException()
        }
        // A 401 always becomes NonAuthorizedException, so any error code sent with a 401 is never
        // read.
        if (statusCode == HTTP_UNAUTHORIZED) {
            return NonAuthorizedException(e, e.message(), statusCode, url)
        }
        // This is null when the body is missing, empty or not valid JSON, and then fromCode
        // receives null.
        val errorResponse = parseError(e)
        // Any code not named below, including whatever fromCode returns for null, falls to else
        // and gives OtherHttpException. Only some constructors also get e.message(), Retrofit's
        // HTTP status message.
        return when (ErrorCode.fromCode(errorResponse?.code)) {
            ErrorCode.BAD_JSON -> BadJsonPayloadException(e, statusCode, url)
            ErrorCode.USER_BLOCKED -> UserBlockedException(e, e.message(), statusCode, url)
            ErrorCode.NICKNAME_OCCUPIED -> NicknameOccupiedException(e, e.message(), statusCode, url)
            ErrorCode.NICKNAME_INVALID -> NicknameInvalidException(e, statusCode, url)
            ErrorCode.BAD_FILE_FORMAT -> BadFileFormatException(e, statusCode, url)
            ErrorCode.BAD_SOCIAL_TOKEN -> BadSocialTokenException(e, statusCode, url)
            ErrorCode.INVALID_COUNTRY -> InvalidCountryException(e, statusCode, url)
            ErrorCode.SOCIAL_NETWORK_USED -> SocialNetworkUsedException(e, e.message(), statusCode, url)
            ErrorCode.CREATE_POST_LIMIT -> CreatePostLimitExceedException(e, statusCode, url)
            ErrorCode.COMMENT_BLOCKED -> DorviVanException(e, statusCode, url)
            ErrorCode.SUBSCRIPTION_LIMIT -> SubscriptionLimitException(e, e.message(), statusCode, url)
            // The body's data string is read as a float: "1.5" gives 1.5f, and a missing or
            // non-numeric value such as "abc" gives 0f.
            ErrorCode.COMMISSION_CHANGED -> CommissionChangedException(
                errorResponse?.data?.toFloatOrNull() ?: 0f, e, statusCode, url
            )
            ErrorCode.SOCIAL_NETWORK_EMPTY -> SocialNetworkEmptyException(e, e.message(), statusCode, url)
            ErrorCode.CANT_EDIT_POST_DUE_TIME -> CantEditPostDueTimeException(e, statusCode, url)
            ErrorCode.CANT_VOTE_POST_DUE_TIME -> CantVotePostDueTimeException(e, statusCode, url)
            ErrorCode.USER_ACCOUNT_BLOCKED -> UserAccountBlockedException(e, e.message(), statusCode, url)
            // The timestamp is passed on as it is and may be null.
            ErrorCode.USER_ACTION_BLOCKED -> UserActionBlockedException(e, errorResponse?.timestamp, statusCode, url)
            ErrorCode.MEDIA_NOT_RECOGNIZED -> MediaNotRecognizedException(e, statusCode, url)
            ErrorCode.NOT_ENOUGH_FAME -> NotEnoughFameException(e, statusCode, url)
            ErrorCode.ACCOUNT_NOT_FOUND -> AccountNotFoundException(e, statusCode, url)
            ErrorCode.ACCOUNT_CANT_USE_PROMO_CODE -> AccountCantUsePromoCodeException(e, statusCode, url)
            ErrorCode.CATEGORY_BLOCKED -> CategoryBlockedException(e, statusCode, url)
            ErrorCode.ADDED_TO_BLACKLIST -> AddedToBlacklistException(e, statusCode, url)
            ErrorCode.NOT_ENOUGH_TOKENS -> NoMoneyNoHoneyException(e, statusCode, url)
            else -> OtherHttpException(e, e.message(), statusCode, url)
        }
    }

    /**
     * MalformedJsonException extends IOException, so the JSON branch must come first; if the order
     * were swapped, a malformed body would be reported as NoInternetException. Any other error
     * passes through unchanged.
     */
    override fun onOtherError(e: Throwable): Throwable = when (e) {
        is JsonParseException, is MalformedJsonException -> ConversionException(e.message, e)
        is IOException -> NoInternetException(e)
        else -> e
    }

    /** The server's error body, or null when there is none or it is not of that form. */
    private fun parseError(e: HttpException): ServerErrorResponse? = try {
        // With no response or no error body this yields null, and Gson also returns null for an
        // empty string.
        e.response()?.errorBody()?.string()?.let { gson.fromJson(it, ServerErrorResponse::class.java) }
    } catch (parseError: JsonParseException) {
        // Body text that does not parse as a ServerErrorResponse counts as having no body.
        null
    } catch (readError: IOException) {
        // A failure while reading the body stream also counts as having no body, so the mapping
        // falls back instead of throwing.
        null
    }

    companion object {
        /**
         * These are the standard HTTP statuses for Not Modified and Unauthorized.
         */
        private const val HTTP_NOT_MODIFIED = 304
        private const val HTTP_UNAUTHORIZED = 401
    }
}
