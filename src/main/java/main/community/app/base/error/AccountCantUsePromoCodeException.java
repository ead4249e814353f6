/*
 * Gives one kind of server error its own HttpProtocolException subtype, so callers can catch it by
 * type; the constructor passes cause, message, code and URL to the base class unchanged.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class AccountCantUsePromoCodeException extends HttpProtocolException {

    public AccountCantUsePromoCodeException(HttpException cause,
                                            String httpMessage,
                                            int httpCode,
                                            String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
