/*
 * Gives this server error its own HttpProtocolException subtype; the constructor forwards cause,
 * message, HTTP code and URL to the base class without adding any state.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoTotalBudgetTooBigException extends HttpProtocolException {

    public PromoTotalBudgetTooBigException(HttpException cause,
                                           String httpMessage,
                                           int httpCode,
                                           String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
